/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, that addFragment keeps aligned
 * by index. Only the visible fragment is resumed.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter<F : Fragment>(fm: FragmentManager): FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    val fragments: ArrayList<F> = ArrayList()
    val titles: ArrayList<String> = ArrayList()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: F, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Gives the fragment's current index, or POSITION_NONE once it is gone from the list, so the
     * pager drops it on notifyDataSetChanged.
     */
    override fun getItemPosition(any: Any): Int {
        val index = fragments.indexOf(any)
        return if (index < 0) POSITION_NONE else index
    }
}
