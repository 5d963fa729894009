package app.room.music.adapter;

import android.view.View;

import io.belvinor.android.karaoke.data.entity.Song;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one song row; it forwards only the song's id to the provider's clickBlock, not
 * the Song object.
 */
public final class SongItemClickListener implements View.OnClickListener {
    public final SongRankItemProvider host;
    public final Song song;

    public SongItemClickListener(SongRankItemProvider host, Song song) {
        this.host = host;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        SongRankItemProvider provider = this.host;
        Song item = this.song;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        provider.getBlock().invoke(item.getId());
    }
}
