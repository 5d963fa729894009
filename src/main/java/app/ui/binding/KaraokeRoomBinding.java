/*
 * Holds references to the karaoke room screen: a message list, sliced text, input layout, three
 * icons, the karaoke view, a tips frame, the singer avatar, the microphone button and the count
 * views. The class has only a constructor and getRoot, with no inflate or bind, so each instance
 * is built from views the caller has already found. Each field is final and set once from one
 * constructor argument. Fifteen fields are kept from the sixteen arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.ui.room.InputLayout;
import io.belvinor.android.karaoke.ui.room.KaraokeView;
import io.belvinor.android.karaoke.ui.room.SingerAvatarView;
import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton;
import io.belvinor.android.karaoke.ui.room.UserCountView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class KaraokeRoomBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SliceTextView sliceText;

    @NonNull
    public final InputLayout inputLayout;

    /**
     * Filled in argument order: leftIconView, rightIconView, then closeIconView.
     */
    @NonNull
    public final ImageView leftIcon, rightIcon, closeIcon;

    @NonNull
    public final KaraokeView karaokeView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final SingerAvatarView singerAvatar;

    @NonNull
    public final TakeMicrophoneButton takeMicButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final UserCountView userCount;

    /**
     * Filled from the last two arguments, ivOverView and then ivWantToSingView.
     */
    @NonNull
    public final ImageView ivOver, ivWantToSing;

    /**
     * All sixteen arguments are annotated non-null, and each stored field is final and assigned
     * exactly once here.
     */
    public KaraokeRoomBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RecyclerView messageRecyclerView,
                              @NonNull SliceTextView textSliceTextView,
                              @NonNull InputLayout inputView,
                              @NonNull ImageView leftIconView,
                              @NonNull ImageView rightIconView,
                              @NonNull ImageView closeIconView,
                              @NonNull KaraokeView karaokeView,
                              @NonNull FrameLayout tipsFrameLayout,
                              @NonNull SingerAvatarView singerAvatarView,
                              @NonNull TakeMicrophoneButton takeMicrophoneButton,
                              @NonNull ConstraintLayout musicCountLayout,
                              @NonNull TextView countTextView,
                              @NonNull UserCountView userCountView,
                              @NonNull ImageView ivOverView,
                              @NonNull ImageView ivWantToSingView) {
        // rootView and musicCountLayout are both ConstraintLayouts, and the constructor takes
        // seven ImageView arguments in all. Swapping two arguments of the same type at the call
        // site compiles and silently stores the wrong view.
        root = rootView;
        recyclerView = messageRecyclerView;
        sliceText = textSliceTextView;
        inputLayout = inputView;
        leftIcon = leftIconView;
        rightIcon = rightIconView;
        closeIcon = closeIconView;
        this.karaokeView = karaokeView;
        // frame holds the tipsFrameLayout argument.
        frame = tipsFrameLayout;
        singerAvatar = singerAvatarView;
        takeMicButton = takeMicrophoneButton;
        // countText takes the thirteenth argument, countTextView. The twelfth, musicCountLayout,
        // has no field.
        countText = countTextView;
        userCount = userCountView;
        ivOver = ivOverView;
        ivWantToSing = ivWantToSingView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer ConstraintLayout as a plain View, as the ViewBinding interface
        // requires.
        return root;
    }

}
