/*
 * Keeps references to the login row views of check_box_row: the agreement check box, the login
 * button layout and the agreement text. inflate builds the layout, attaches it to the parent when
 * asked, and looks up each child inline with a cast to its widget type. The results go straight to
 * the constructor, which keeps four of its seven arguments. There is no separate bind method, so a
 * view tree that was already inflated elsewhere cannot be wrapped by this class.
 */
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
 * Only root, agreementCheck, loginButton and agreementText are kept. loginQqIcon, loginLogo and
 * loginQqText get no field.
 */
public final class CheckBoxRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final ConstraintLayout loginButton;

    @NonNull
    public final TextView agreementText;

    public CheckBoxRowBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CheckBox agreementCheck,
                              @NonNull ConstraintLayout loginButtonLayout,
                              @NonNull ImageView loginQqIcon,
                              @NonNull ImageView loginLogo,
                              @NonNull TextView loginQqText,
                              @NonNull TextView agreementText) {
        root = rootView;
        this.agreementCheck = agreementCheck;
        // loginButton holds loginButtonLayout, the third argument. Passing arguments out of order
        // silently swaps the two ConstraintLayout fields.
        loginButton = loginButtonLayout;
        this.agreementText = agreementText;
    }

    @NonNull
    public static CheckBoxRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with false and then calling addView keeps the inflated root as the return
        // value. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.check_box_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor's order: root, check box and login button first, then
        // the icon, logo and text lookups that the constructor drops, and agreement_text last. An
        // explicit cast picks each view's type, so an id whose view has another class throws
        // ClassCastException.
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
