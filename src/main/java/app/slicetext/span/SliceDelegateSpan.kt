package app.slicetext.span

/**
 * A span that takes no width of its own in a slice.
 */
interface SliceDelegateSpan : SliceSpan
