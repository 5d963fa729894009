/*
 * Click handler for one tab in RoomMusicFragment: the index fixed at construction is passed to
 * setCurrentItem on the binding's viewPager.
 */
package app.room.music.ui;

import android.view.View;

import app.ui.binding.MagicTabBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PageTabClickListener implements View.OnClickListener {
    public final int position;
    public final RoomMusicFragment fragment;

    public PageTabClickListener(RoomMusicFragment roomMusicFragment, int position) {
        this.fragment = roomMusicFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RoomMusicFragment roomMusicFragment = this.fragment;
        int position = this.position;
        MagicTabBinding magicTabBinding = roomMusicFragment.binding;
        // Clicks are expected only while the binding is set; a null binding throws here.
        Intrinsics.checkNotNull(magicTabBinding);
        magicTabBinding.viewPager.setCurrentItem(position);
    }
}
