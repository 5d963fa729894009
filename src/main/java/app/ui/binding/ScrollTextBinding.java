package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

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
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScrollTextBinding((FrameLayout) root,
                (ConstraintLayout) root.findViewById(R.id.protocol_panel),
                (ScrollView) root.findViewById(R.id.protocol_scroll),
                (FrameLayout) root.findViewById(R.id.protocol_content),
                (TextView) root.findViewById(R.id.protocol_title),
                (TextView) root.findViewById(R.id.protocol_body),
                (TextView) root.findViewById(R.id.protocol_close),
                (TextView) root.findViewById(R.id.protocol_accept),
                (TextView) root.findViewById(R.id.protocol_note));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
