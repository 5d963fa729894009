package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

/**
 * Only root, checkBox, container and titleText are reachable. imageSecond, imageThird and
 * descThird get no field.
 */
public final class CheckBoxRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    public CheckBoxRowBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CheckBox checkBox,
                              @NonNull ConstraintLayout actionLayout,
                              @NonNull ImageView imageSecond,
                              @NonNull ImageView imageThird,
                              @NonNull TextView descThird,
                              @NonNull TextView titleText) {
        root = rootView;
        this.checkBox = checkBox;
        // container holds actionLayout, the third argument. Passing arguments out of order
        // silently swaps the two ConstraintLayout fields.
        container = actionLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static CheckBoxRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_box_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CheckBoxRowBinding((ConstraintLayout) root,
                (CheckBox) root.findViewById(R.id.agreement_check),
                (ConstraintLayout) root.findViewById(R.id.login_button),
                (ImageView) root.findViewById(R.id.login_qq_icon),
                (ImageView) root.findViewById(R.id.login_logo),
                (TextView) root.findViewById(R.id.login_qq_text),
                (TextView) root.findViewById(R.id.agreement_text));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
