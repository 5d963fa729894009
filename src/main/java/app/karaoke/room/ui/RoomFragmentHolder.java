package app.karaoke.room.ui;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

/**
 * Holds one fragment reference, which is final and set only by the constructor.
 */
public final class RoomFragmentHolder {
  public final KaraokeRoomFragment fragment;

  public RoomFragmentHolder(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }
}
