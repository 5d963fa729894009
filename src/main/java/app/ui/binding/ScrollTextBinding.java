package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * root is a FrameLayout and container is the inner ConstraintLayout. The scrollView and
 * frameLayout arguments get no field.
 */
public final class ScrollTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText, subtitleText, descText, footerText;

    public ScrollTextBinding(@NonNull FrameLayout rootView,
                             @NonNull ConstraintLayout constraintLayout,
                             @NonNull ScrollView scrollView,
                             @NonNull FrameLayout frameLayout,
                             @NonNull TextView titleView,
                             @NonNull TextView subtitleView,
                             @NonNull TextView descView,
                             @NonNull TextView footerView,
                             @NonNull TextView extraText) {
        root = rootView;
        container = constraintLayout;
        // The four text fields map in order from titleView to footerView. extraText, the last
        // argument, is not kept.
        titleText = titleView;
        subtitleText = subtitleView;
        descText = descView;
        footerText = footerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
