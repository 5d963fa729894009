/*
 * Holds one piece of text with its optional span, extra spans and ellipsize flag. Equality
 * compares all four fields, which lets setSlices skip an unchanged list.
 */
package app.slicetext

import app.slicetext.span.SliceSpan

class TextSlice(
    var str: String,
    var span: SliceSpan? = null,
    var extraSpans: List<SliceSpan> = emptyList(),
    val ellipsize: Boolean = true
) {
    /**
     * Empty text is never ellipsizable, which is what ends the character-trimming loop for a
     * slice.
     */
    internal fun shouldEllipsize(): Boolean = when {
        !ellipsize -> false
        span?.ellipsizable == false -> false
        extraSpans.all { it.ellipsizable } && str.isNotEmpty() -> true
        else -> false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextSlice

        if (str != other.str) return false
        if (span != other.span) return false
        if (extraSpans != other.extraSpans) return false
        if (ellipsize != other.ellipsize) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = str.hashCode()
        result = 31 * result + (span?.hashCode() ?: 0)
        result = 31 * result + extraSpans.hashCode()
        result = 31 * result + ellipsize.hashCode()
        return result
    }
}
