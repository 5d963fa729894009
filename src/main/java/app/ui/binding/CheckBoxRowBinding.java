package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    @Override
    public View getRoot() {
        return root;
    }

}
