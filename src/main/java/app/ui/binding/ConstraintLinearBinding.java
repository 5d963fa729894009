package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The user part of this row is the nested UserItemBinding, so its avatar and name are reached
 * through userItem, not directly.
 */
public final class ConstraintLinearBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UserItemBinding userItem;

    public ConstraintLinearBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout actionLayout,
                                   @NonNull UserItemBinding userItem) {
        root = rootView;
        container = actionLayout;
        this.userItem = userItem;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
