/*
 * Wraps the frame_layout layout, whose root is itself a FrameLayout. bind casts the root and
 * passes it as both constructor arguments, and the one-argument inflate inflates with no parent
 * and no attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Only rootView is stored. The second argument is accepted and then ignored.
     */
    public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        root = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // layout params declared on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The root itself is the container.
        FrameLayout container = (FrameLayout) rootView;
        return new FrameLayoutBinding(container, container);
    }
}
