/*
 * Click handler for one tab of the song search pager: it keeps a page index given at construction
 * and, on click, moves the binding's viewPager to that page.
 */
package app.karaoke.room.songs;

import android.view.View;

import app.ui.binding.MagicIndicatorPagerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final SongSearchFragment fragment;
    public final int position;

    public TabClickListener(SongSearchFragment songSearchFragment, int position) {
        this.fragment = songSearchFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SongSearchFragment songSearchFragment = this.fragment;
        int position = this.position;
        MagicIndicatorPagerBinding binding = songSearchFragment.binding;
        // The fragment's binding must still be set when the tab is clicked.
        Intrinsics.checkNotNull(binding);
        binding.viewPager.setCurrentItem(position);
    }
}
