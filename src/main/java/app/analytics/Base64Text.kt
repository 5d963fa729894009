/*
 * Wraps a string as a CharSequence whose equality, hash code and text all come from the wrapped
 * value.
 */
package app.analytics

class Base64Text(val value: String) : CharSequence by value {
    override fun equals(other: Any?) = other is Base64Text && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = value
}
