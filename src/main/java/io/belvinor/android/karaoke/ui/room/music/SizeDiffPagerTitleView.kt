/*
 * Colors and sizes a pager tab title: while a page scrolls in or out, the progress fraction and
 * the two colors go to CoroutineUtils.evaluateColor, and the text size switches outright between
 * selectedSize and normalSize.
 */
package io.belvinor.android.karaoke.ui.room.music

import android.content.Context
import android.util.TypedValue
import app.launch.di.CoroutineUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SizeDiffPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    // 选中与未选中时使用不同的字号（单位 dp）
    var selectedSize = 18f
    var normalSize = 16f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(CoroutineUtils.evaluateColor(enterPercent, mNormalColor, mSelectedColor))
        // The size ignores enterPercent, so it jumps at the first step of entering rather than
        // growing.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedSize)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(CoroutineUtils.evaluateColor(leavePercent, mSelectedColor, mNormalColor))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize)
    }
}
