/*
 * Computes the page count as item count over column count, rounded up, so 10 items in 3 columns
 * give 4 pages.
 */
package app.layout.animation

import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import kotlin.math.ceil

class PageCountLazy(
    private val layoutManager: SquareLayoutManager
) : () -> Int {

    override fun invoke(): Int {
        return ceil(layoutManager.itemCount.toFloat() / layoutManager.columnCount).toInt()
    }
}
