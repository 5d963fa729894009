/*
 * Wraps plain text in a single default, ellipsizable slice for the view's ellipsizer; Spannable
 * input, such as a SpannableStringBuilder, is ignored.
 */
package app.slicetext

import android.text.Spannable
import io.belvinor.android.widget.slicetext.SliceTextView

class SliceTextUpdater(private val view: SliceTextView) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        if (text is Spannable) return
        val ellipsizer = view.ellipsizer
        ellipsizer.setSlices(mutableListOf<TextSlice>().apply {
            add(TextSlice(text.toString()))
        }.toList())
    }

}
