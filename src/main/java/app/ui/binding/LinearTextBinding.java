/*
 * Holds a LinearLayout root, an inner LinearLayout container and a TextView label. There is no
 * inflate or bind, so the caller finds the views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    /**
     * rootView and avatarContainer are both LinearLayouts, so passing them in the wrong order
     * compiles and swaps root with container.
     */
    public LinearTextBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout avatarContainer,
                             @NonNull TextView labelView) {
        root = rootView;
        // container holds the avatarContainer argument and label holds labelView, both stored as
        // passed.
        container = avatarContainer;
        label = labelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
