package app.karaoke.room.ui;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

/**
 * Implemented by the object RoomFragmentBase.generatedComponent() returns; injectIfNeeded calls
 * inject once per fragment.
 */
public interface RoomFragmentInjector {
	void inject(KaraokeRoomFragment fragment);
}
