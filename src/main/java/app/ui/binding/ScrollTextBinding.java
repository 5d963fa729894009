/*
 * Binds the scroll_text layout: a FrameLayout root with an inner panel, a scroll view, a content
 * frame and five text views. inflate builds the layout, attaches it when asked, looks up each
 * child inline with an explicit cast and passes them to the constructor. The constructor keeps the
 * panel and four texts.
 */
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

public final class ScrollTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView protocolTitle, protocolBody, protocolClose, protocolAccept;

    /**
     * Both the root and the frameLayout argument are FrameLayouts, and five TextView arguments
     * come in a row. Swapping arguments of the same type compiles but stores the wrong view.
     */
    public ScrollTextBinding(@NonNull FrameLayout rootView,
                             @NonNull ConstraintLayout constraintLayout,
                             @NonNull ScrollView scrollView,
                             @NonNull FrameLayout frameLayout,
                             @NonNull TextView titleView,
                             @NonNull TextView bodyView,
                             @NonNull TextView closeView,
                             @NonNull TextView acceptView,
                             @NonNull TextView noteView) {
        root = rootView;
        container = constraintLayout;
        // The four text fields map in order from titleView to acceptView. noteView, the last
        // argument, is not kept.
        protocolTitle = titleView;
        protocolBody = bodyView;
        protocolClose = closeView;
        protocolAccept = acceptView;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_text, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup order matches the constructor. protocol_scroll and protocol_content fill the
        // scrollView and frameLayout slots, and protocol_note fills the last slot. An id whose
        // view has another class throws ClassCastException at its cast.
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
