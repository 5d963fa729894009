package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two name fields are reachable: nameText on this binding and userItem.nameText on the nested
 * binding.
 */
public final class CheckBoxItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final UserItemBinding userItem;

    @NonNull
    public final TextView nameText;

    public CheckBoxItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CheckBox checkBox,
                               @NonNull UserItemBinding userItem,
                               @NonNull TextView textSecond,
                               @NonNull TextView nameText,
                               @NonNull TextView textFourth) {
        root = rootView;
        this.checkBox = checkBox;
        this.userItem = userItem;
        // nameText takes the fifth argument. textSecond and textFourth on either side of it have
        // no field.
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
