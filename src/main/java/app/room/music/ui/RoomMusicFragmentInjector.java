/*
 * HiltRoomMusicFragment casts its component to this to inject RoomMusicFragment.
 */
package app.room.music.ui;

public interface RoomMusicFragmentInjector {
    void inject(RoomMusicFragment fragment);
}
