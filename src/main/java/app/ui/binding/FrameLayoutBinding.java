package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Only rootView is stored, so root and getRoot always give back that same FrameLayout.
     */
    public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        root = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
