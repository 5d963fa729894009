/*
 * Closed two-value choice, so a when over it needs branches only for Male and Female.
 */
package app.match.coroutine

sealed class Gender {
    object Male : Gender()

    object Female : Gender()
}
