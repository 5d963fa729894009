/*
 * Binds the karaoke_view layout: song background, cover and singer images, a scrolling lyric
 * container, lyric, song name and author texts, and next-song and your-turn images. inflate builds
 * the layout, attaches it when asked and calls bind. bind passes thirteen lookups to the
 * constructor by position, and the constructor keeps eleven of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

/**
 * Of thirteen arguments, songCard and tvTag get no field. Every other view is reachable
 * through a field of its name.
 */
public final class NestedScrollBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bgSong, ivMusicSheet, ivSinger, ivSong, nextSong, yourTurn;

    @NonNull
    public final NestedScrollView lyricContainer;

    @NonNull
    public final TextView tvLyrics, tvSongName, tvAuthor;

    /**
     * Six ImageView and four TextView arguments are interleaved. Swapping two of the same type
     * compiles but puts the wrong view in a field, so call sites must follow this exact order.
     */
    public NestedScrollBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView bgSongView,
                               @NonNull ConstraintLayout songCard,
                               @NonNull ImageView ivMusicSheetView,
                               @NonNull ImageView ivSingerView,
                               @NonNull ImageView ivSongView,
                               @NonNull NestedScrollView scrollView,
                               @NonNull ImageView nextSongView,
                               @NonNull TextView tvLyricsView,
                               @NonNull TextView tvSongNameView,
                               @NonNull TextView tvTag,
                               @NonNull TextView tvAuthorView,
                               @NonNull ImageView yourTurnView) {
        root = rootView;
        bgSong = bgSongView;
        ivMusicSheet = ivMusicSheetView;
        ivSinger = ivSingerView;
        ivSong = ivSongView;
        // lyricContainer is filled from the NestedScrollView argument named scrollView, which bind
        // finds under R.id.lyricContainer.
        lyricContainer = scrollView;
        nextSong = nextSongView;
        tvLyrics = tvLyricsView;
        tvSongName = tvSongNameView;
        tvAuthor = tvAuthorView;
        yourTurn = yourTurnView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is karaoke_view. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.karaoke_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        // Each lookup's type is inferred from its constructor slot, and the cast happens here.
        // Example: the R.id.songCard line must stay second, because that slot is a
        // ConstraintLayout; moving it among the ImageView slots throws ClassCastException.
        return new NestedScrollBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.bgSong),
                rootView.findViewById(R.id.songCard),
                rootView.findViewById(R.id.ivMusicSheet),
                rootView.findViewById(R.id.ivSinger),
                rootView.findViewById(R.id.ivSong),
                rootView.findViewById(R.id.lyricContainer),
                rootView.findViewById(R.id.nextSong),
                rootView.findViewById(R.id.tvLyrics),
                rootView.findViewById(R.id.tvSongName),
                rootView.findViewById(R.id.tvTag),
                rootView.findViewById(R.id.tvAuthor),
                rootView.findViewById(R.id.yourTurn));
    }

}
