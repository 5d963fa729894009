package app.karaoke.room.ui;

import android.view.View;

import app.ui.binding.KaraokeRoomBinding;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClosePanelsClickListener implements View.OnClickListener {
  public final KaraokeRoomFragment fragment;

  public ClosePanelsClickListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Sets the music order state to Closed, then collapses the input layout through the
   * fragment's binding as it is at click time.
   */
  public final void onClick(View view) {
    KaraokeRoomFragment this_with = this.fragment;
    this_with.getViewModel().setMusicOrderState(MusicPanelState.Closed.INSTANCE);
    KaraokeRoomBinding karaokeRoomBinding = this_with.binding;
    Intrinsics.checkNotNull(karaokeRoomBinding);
    karaokeRoomBinding.inputLayout.collapse();
  }
}
