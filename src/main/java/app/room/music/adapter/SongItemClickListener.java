package app.room.music.adapter;

import android.view.View;

import io.belvinor.android.karaoke.data.entity.Song;

/**
 * Click handler for one song row; it forwards only the song's id to the adapter's block, not
 * the Song object.
 */
public final class SongItemClickListener implements View.OnClickListener {
    public final SongRankAdapter host;
    public final Song song;

    public SongItemClickListener(SongRankAdapter host, Song song) {
        this.host = host;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        host.getBlock().invoke(song.getId());
    }
}
