/*
 * Holds the views of an overlay screen: three ImageView buttons, a loading ConstraintLayout and
 * the root. There is no inflate or bind, so the caller supplies all eight views, and the
 * constructor keeps five of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Only root, three buttons and loadingView are exposed. The Lottie animation and overlay text passed
 * in have no field.
 */
public final class LottieOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView profileButton, oneOnOneButton, multiRoomButton;

    @NonNull
    public final ConstraintLayout loadingView;

    /**
     * Four ImageView arguments come in a row. The first, matchBackgroundView, is dropped, so
     * profileButton is filled from the second ImageView, not the first.
     */
    public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView matchBackgroundView,
                                @NonNull ImageView profileButtonView,
                                @NonNull ImageView oneOnOneButtonView,
                                @NonNull ImageView multiRoomButtonView,
                                @NonNull ConstraintLayout loadingLayout,
                                @NonNull LottieAnimationView overlayAnim,
                                @NonNull TextView overlayText) {
        // Assignments follow argument order, so oneOnOneButton takes the third ImageView and
        // multiRoomButton the fourth.
        root = rootView;
        profileButton = profileButtonView;
        this.oneOnOneButton = oneOnOneButtonView;
        this.multiRoomButton = multiRoomButtonView;
        loadingView = loadingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
