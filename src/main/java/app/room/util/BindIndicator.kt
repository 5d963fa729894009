package app.room.util

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Lets the indicator follow the pager's pages.
 */
fun MagicIndicator.bindIndicator(viewPager: ViewPager) = ViewPagerHelper.bind(this, viewPager)
