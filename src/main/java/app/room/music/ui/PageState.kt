/*
 * Pages of results that replace the list, append to it, or end it.
 */
package app.room.music.ui

open class PageState<T>(val value: T?) {

    class Replace<T>(value: T) : PageState<T>(value)
    class Append<T>(value: T) : PageState<T>(value)
    class End<T> : PageState<T>(null)
}
