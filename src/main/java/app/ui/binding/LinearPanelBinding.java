/*
 * Binds the linear_panel layout: a ConstraintLayout root with three LinearLayout rows, a nested
 * user item and two TextView labels. inflate builds the layout, attaches it when asked and calls
 * bind. bind looks up six children in constructor order and stops at the first one that is absent,
 * throwing with that view's resource name. The nested user item is wrapped by UserItemBinding.bind
 * only after all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class LinearPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared together with one annotation, so all three rows are final, non-null LinearLayouts
     * filled in the order first, second, third.
     */
    @NonNull
    public final LinearLayout rowFirst, rowSecond, rowThird;

    @NonNull
    public final UserItemBinding userItem;

    @NonNull
    public final TextView labelFirst, labelSecond;

    /**
     * Three LinearLayout and two TextView arguments sit side by side. Swapping two arguments of
     * the same type compiles but puts the wrong view in a field.
     */
    public LinearPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout rowAccount,
                              @NonNull LinearLayout rowAppPage,
                              @NonNull LinearLayout rowUserAgreement,
                              @NonNull UserItemBinding userItem,
                              @NonNull TextView labelExit,
                              @NonNull TextView labelVersion) {
        root = rootView;
        // Rows map by position: rowFirst is rowAccount, rowSecond is rowAppPage, rowThird is
        // rowUserAgreement.
        rowFirst = rowAccount;
        rowSecond = rowAppPage;
        rowThird = rowUserAgreement;
        this.userItem = userItem;
        // Only two labels exist: labelFirst is labelExit and labelSecond is labelVersion.
        // rowThird has no matching label.
        labelFirst = labelExit;
        labelSecond = labelVersion;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_panel, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearPanelBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order here matches the constructor's parameter order. id is updated before
        // each lookup, so a break leaves it on the failing view. Example: if the three rows are
        // found but userItem is not, id is R.id.userItem and the message names that view.
        missingId: {
            id = R.id.rowFirst;
            LinearLayout rowFirst = rootView.findViewById(id);
            if (rowFirst == null) {
                break missingId;
            }
            id = R.id.rowSecond;
            LinearLayout rowSecond = rootView.findViewById(id);
            if (rowSecond == null) {
                break missingId;
            }
            id = R.id.rowThird;
            LinearLayout rowThird = rootView.findViewById(id);
            if (rowThird == null) {
                break missingId;
            }
            id = R.id.userItem;
            View userItem = rootView.findViewById(id);
            if (userItem == null) {
                break missingId;
            }
            id = R.id.labelFirst;
            TextView labelFirst = rootView.findViewById(id);
            if (labelFirst == null) {
                break missingId;
            }
            id = R.id.labelSecond;
            TextView labelSecond = rootView.findViewById(id);
            if (labelSecond == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new LinearPanelBinding((ConstraintLayout) rootView, rowFirst, rowSecond, rowThird,
                    UserItemBinding.bind(userItem), labelFirst, labelSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
