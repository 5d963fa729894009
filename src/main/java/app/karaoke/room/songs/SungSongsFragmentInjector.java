/*
 * HiltSungSongsFragment casts its component to this to inject SungSongsFragment.
 */
package app.karaoke.room.songs;

public interface SungSongsFragmentInjector {
    void inject(SungSongsFragment fragment);
}
