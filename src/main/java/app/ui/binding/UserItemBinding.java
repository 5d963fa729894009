/*
 * Binds a user row: a ConstraintLayout root with an avatar image and a name text. There is no
 * inflate, so bind is the only way to build an instance from a view tree. CheckBoxItemBinding,
 * ConstraintLinearBinding and LinearPanelBinding call bind on their nested userItem view, which
 * makes this method's missing-view check part of theirs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class UserItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    public UserItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ImageView avatarView,
                           @NonNull TextView nameText) {
        root = rootView;
        avatar = avatarView;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        // Remembers which view was looked up last, so the error names the missing one
        int id;
        // The avatar is looked up first. If both views are missing, the exception names
        // R.id.avatar, because the block exits before nameText is tried.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException. In the
            // nested case that is the view the outer binding found under R.id.userItem.
            return new UserItemBinding((ConstraintLayout) rootView, avatar, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
