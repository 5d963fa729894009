/*
 * HiltHotSongsFragment casts its component to this to inject HotSongsFragment.
 */
package app.karaoke.room.songs;

public interface HotSongsFragmentInjector {
    void inject(HotSongsFragment fragment);
}
