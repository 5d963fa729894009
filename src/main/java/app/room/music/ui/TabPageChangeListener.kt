/*
 * Forwards every ViewPager page selection except the first to the room view model, which loads
 * ordered songs for that position in its own coroutine scope.
 */
package app.room.music.ui

import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TabPageChangeListener(
    private val skipInitialSelect: Ref.BooleanRef,
    private val owner: RoomMusicFragment
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // The first call is ignored
        if (skipInitialSelect.element) {
            skipInitialSelect.element = false
            return
        }
        with(owner.viewModel) {
            // viewModelScope ties the load to the view model, not to the fragment view, so it can
            // finish after the view is gone.
            viewModelScope.launch {
                loadOrderedSongs(position)
            }
        }
    }
}
