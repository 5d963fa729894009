package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Only root, three images and container are exposed. The Lottie animation and overlay text passed
 * in have no field.
 */
public final class LottieOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageFirst, imageSecond, imageThird;

    @NonNull
    public final ConstraintLayout container;

    public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageSecond,
                                @NonNull ImageView imageThird,
                                @NonNull ImageView imageFourth,
                                @NonNull ImageView imageFifth,
                                @NonNull ConstraintLayout actionLayout,
                                @NonNull LottieAnimationView overlayAnim,
                                @NonNull TextView overlayText) {
        root = rootView;
        // Fields are offset from their arguments: imageFirst takes imageThird, imageSecond takes
        // imageFourth, imageThird takes imageFifth.
        imageFirst = imageThird;
        this.imageSecond = imageFourth;
        this.imageThird = imageFifth;
        container = actionLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
