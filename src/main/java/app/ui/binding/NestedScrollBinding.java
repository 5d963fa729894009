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
 * Of thirteen arguments, constraintLayout and tagText get no field. Every other view is reachable
 * through a renamed field.
 */
public final class NestedScrollBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bgSong, ivMusicSheet, ivSinger, ivSong, nextSong, yourTurn;

    @NonNull
    public final NestedScrollView lyricContainer;

    @NonNull
    public final TextView titleText, subtitleText, labelText;

    public NestedScrollBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageSecond,
                               @NonNull ConstraintLayout constraintLayout,
                               @NonNull ImageView imageThird,
                               @NonNull ImageView imageFourth,
                               @NonNull ImageView imageFifth,
                               @NonNull NestedScrollView scrollView,
                               @NonNull ImageView imageSixth,
                               @NonNull TextView topicName,
                               @NonNull TextView topicDesc,
                               @NonNull TextView tagText,
                               @NonNull TextView joinButton,
                               @NonNull ImageView closeButton) {
        root = rootView;
        // Icons are named by position: bgSong to ivSong take imageSecond to imageFifth, and nextSong
        // takes imageSixth after scrollView.
        bgSong = imageSecond;
        ivMusicSheet = imageThird;
        ivSinger = imageFourth;
        ivSong = imageFifth;
        lyricContainer = scrollView;
        nextSong = imageSixth;
        // titleText and subtitleText take topicName and topicDesc. tagText is skipped, so
        // labelText holds joinButton.
        titleText = topicName;
        subtitleText = topicDesc;
        labelText = joinButton;
        yourTurn = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.karaoke_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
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
