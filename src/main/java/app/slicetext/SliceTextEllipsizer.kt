/*
 * Lays out a list of text slices in the TextView and, when the text needs more than maxLines
 * lines, shortens the ellipsizable slices so the last shown line ends in "…". setSlices stores the
 * slices and calls applyEllipsis. applyEllipsis cuts the text at the first overflowing line, then
 * trims characters until fitsWithEllipsis reports room for the ellipsis. Nothing is set on the
 * view while pending is zero or less.
 */
package app.slicetext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import app.launch.di.CoroutineUtils

class SliceTextEllipsizer(val textView: TextView) {
    /**
     * Holds the caller's slices unchanged, because applyEllipsis trims copies; setSlices compares
     * new input against this untrimmed text.
     */
    internal var slices = mutableListOf<TextSlice>()

    // 大于 0 时才会排版并设置文本
    var pending = 0

    init {
        textView.addOnLayoutChangeListener(SliceLayoutListener(this))
    }

    /**
     * True when the text fits within maxLines and the last line leaves more free width than one
     * "…". For example, a 300 px layout whose last line is 280 px wide fits if the ellipsis
     * measures under 20 px. A negative maxLines counts as fitting.
     */
    private fun fitsWithEllipsis(slices: List<TextSlice>): Boolean {
        val maxLines = textView.maxLines
        if (maxLines < 0) {
            return true
        }

        val spannable = slices.buildSpannable()
        val layout = CoroutineUtils.buildStaticLayout(textView, spannable, null)
        if (layout.lineCount <= textView.maxLines) {
            val paint = textView.paint
            val ellipsisSize = paint.measureText("…")
            return layout.width - layout.getLineWidth(layout.lineCount - 1) > ellipsisSize
        }
        return false
    }

    fun setSlices(slices: List<TextSlice>) {
        val current = this.slices
        val unchanged = current.size == slices.size && current.zip(slices).all { it.first == it.second }
        if (unchanged) {
            return
        }

        this.slices.let {
            if (slices != it) {
                it.clear()
                it.addAll(slices)
            }
        }

        applyEllipsis()

        // A wrap-content width depends on the new text, so the view has to be measured again.
        val lp = textView.layoutParams
        if (lp != null && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            textView.requestLayout()
        }
    }

    internal fun applyEllipsis() {
        val slices = this.slices
        if (pending <= 0 || slices.isEmpty()) {
            return
        }

        val maxLines = textView.maxLines
        val spannable = slices.buildSpannable()

        if (maxLines < 0) {
            textView.text = spannable
            return
        }

        val staticLayout = CoroutineUtils.buildStaticLayout(textView, spannable, null)
        if (staticLayout.lineCount <= maxLines) {
            textView.text = spannable
            return
        }

        // Offset of the first character on line index maxLines, the first line past the limit;
        // with maxLines 2 it is where the third line begins.
        val startIndex = staticLayout.getLineStart(maxLines)
        val endIndex = spannable.length
        // Each slice's start is the summed length of the slices before it, so lengths 5 and 10
        // give ranges 0..5 and 5..15. A slice is kept when its end reaches the overflow start or
        // lies past it.
        val slicesInLastLine = slices.mapIndexedNotNull { index, slice ->
            val sliceStartIndex = slices.subList(0, index)
                .fold(0, { acc, previous -> acc + previous.str.length })
            val sliceEndIndex = sliceStartIndex + slice.str.length

            if (endIndex >= sliceStartIndex && startIndex <= sliceEndIndex) {
                slice
            } else {
                null
            }
        }

        // If no slice reaches the overflow, or none of them is ellipsizable, the full text is set
        // unchanged.
        if (slicesInLastLine.isEmpty() || slicesInLastLine.none { it.shouldEllipsize() }) {
            textView.text = spannable
            return
        }

        val ellipsizedSlices = slices.map {
            TextSlice(
                str = it.str,
                span = it.span,
                extraSpans = it.extraSpans,
                ellipsize = it.ellipsize,
            )
        }

        var lastLineFound = false
        var searchIndex = 0
        // Walks the copies with a running offset. The slice holding the overflow start is cut
        // there when at least one character stays and one goes; offset 12 in a slice spanning
        // 5..15 keeps 7 characters. Every later ellipsizable slice is emptied, and later fixed
        // slices stay.
        for (slice in ellipsizedSlices) {
            if (lastLineFound) {
                if (slice.shouldEllipsize()) {
                    slice.str = ""
                }
                continue
            }

            val startOfSlice = searchIndex
            val endOfSlice = searchIndex + slice.str.length
            if (startOfSlice <= startIndex && startIndex <= endOfSlice) {
                val offset = startIndex - startOfSlice
                if (slice.shouldEllipsize() && offset >= 1 && offset < slice.str.length) {
                    slice.str = slice.str.substring(0, offset)
                }
                lastLineFound = true
            } else {
                searchIndex = endOfSlice
            }
        }

        if (!fitsWithEllipsis(ellipsizedSlices)) {
            // Works from the last slice backward, dropping one character at a time and measuring a
            // new layout. An emptied slice stops being ellipsizable, so the loop moves on to the
            // previous one. The ellipsis is appended only once the text fits.
            trim@ for (slice in ellipsizedSlices.asReversed()) {
                while (slice.shouldEllipsize()) {
                    slice.str = slice.str.substring(0, slice.str.length - 1)
                    if (fitsWithEllipsis(ellipsizedSlices)) {
                        slice.str = slice.str + "…"
                        break@trim
                    }
                }
            }
        }

        val ellipsized = ellipsizedSlices.buildSpannable()
        textView.text = ellipsized
    }

    companion object {
        /**
         * Empty slices are skipped. Each slice's span, the extra span it creates if any, and its
         * extra spans all cover exactly that slice's text. EXCLUSIVE_EXCLUSIVE keeps them from
         * growing over text appended later.
         */
        internal fun List<TextSlice>.buildSpannable(): SpannableStringBuilder {
            val s = SpannableStringBuilder()
            this
                .filter { it.str.isNotEmpty() }
                .forEach { slice ->
                    val startIndex = s.length
                    s.append(slice.str)
                    slice.span?.let { sliceSpan ->
                        s.setSpan(sliceSpan, startIndex, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sliceSpan.createSpan()?.let {
                            s.setSpan(it, startIndex, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    for (span in slice.extraSpans) {
                        s.setSpan(span, startIndex, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            return s
        }
    }
}
