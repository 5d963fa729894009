package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Of thirteen arguments, constraintLayout and tagText get no field. Every other view is reachable
 * through a renamed field.
 */
public final class NestedScrollBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconA, iconB, iconC, iconD, iconE, closeIcon;

    @NonNull
    public final NestedScrollView scrollView;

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
        // Icons are renamed by position: iconA to iconD take imageSecond to imageFifth, and iconE
        // takes imageSixth after scrollView.
        iconA = imageSecond;
        iconB = imageThird;
        iconC = imageFourth;
        iconD = imageFifth;
        this.scrollView = scrollView;
        iconE = imageSixth;
        // titleText and subtitleText take topicName and topicDesc. tagText is skipped, so
        // labelText holds joinButton.
        titleText = topicName;
        subtitleText = topicDesc;
        labelText = joinButton;
        closeIcon = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
