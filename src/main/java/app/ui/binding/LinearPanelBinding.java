package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The user header is reached through the nested userItem binding.
 */
public final class LinearPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout rowFirst, rowSecond, rowThird;

    @NonNull
    public final UserItemBinding userItem;

    @NonNull
    public final TextView labelFirst, labelSecond;

    public LinearPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout rowSettings,
                              @NonNull LinearLayout rowFeedback,
                              @NonNull LinearLayout rowLogout,
                              @NonNull UserItemBinding userItem,
                              @NonNull TextView labelSettings,
                              @NonNull TextView labelFeedback) {
        root = rootView;
        // Rows map by position: rowFirst is rowSettings, rowSecond is rowFeedback, rowThird is
        // rowLogout.
        rowFirst = rowSettings;
        rowSecond = rowFeedback;
        rowThird = rowLogout;
        this.userItem = userItem;
        // Only two labels exist: labelFirst is labelSettings and labelSecond is labelFeedback.
        // rowThird has no matching label.
        labelFirst = labelSettings;
        labelSecond = labelFeedback;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
