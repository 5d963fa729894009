/*
 * Shared (Int) -> Unit function object that does nothing with its argument.
 */
package app.layout.animation

object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
        // ignore
    }
}
