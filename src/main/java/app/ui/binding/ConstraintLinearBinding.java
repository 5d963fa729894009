/*
 * Binds the constraint_linear layout: a ConstraintLayout root holding an action LinearLayout and a
 * nested user item. inflate builds the layout, attaches it when asked and delegates to bind. bind
 * checks both children in order and wraps the user item with UserItemBinding.bind, which checks
 * the avatar and name views inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class ConstraintLinearBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UserItemBinding userItem;

    /**
     * container is filled from the actionLayout argument, which bind finds under
     * R.id.actionLayout.
     */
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

    @NonNull
    public static ConstraintLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.constraint_linear, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLinearBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was absent.
        // Example: if actionLayout is found but userItem is not, the exception names
        // R.id.userItem.
        missingId: {
            id = R.id.actionLayout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.userItem;
            View userItem = rootView.findViewById(id);
            if (userItem == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout. The nested view is wrapped only after both
            // lookups succeed.
            return new ConstraintLinearBinding((ConstraintLayout) rootView, actionLayout,
                    UserItemBinding.bind(userItem));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
