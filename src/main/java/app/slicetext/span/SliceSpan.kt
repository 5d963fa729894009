package app.slicetext.span

/**
 * A span set over one TextSlice's text.
 */
interface SliceSpan {
    /** False keeps the slice's text whole when the text is ellipsized. */
    val ellipsizable: Boolean

    /** The span that styles the slice, set next to this one; null for none. */
    fun createSpan(): Any?
}
