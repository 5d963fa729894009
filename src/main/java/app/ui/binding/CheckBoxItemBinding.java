/*
 * Holds direct references to the views of the check_box_item layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout, adds it to a parent
 * when asked, and hands the root to bind. bind looks up five child views in a fixed order and
 * stops at the first one that is absent. The nested userItem view is wrapped by
 * UserItemBinding.bind, which checks its own avatar and name views. All fields are final and set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

/**
 * The confirm text is reachable as confirmText, the user's name as userItem.nameText on the nested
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
    public final TextView confirmText;

    public CheckBoxItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CheckBox checkBox,
                               @NonNull UserItemBinding userItem,
                               @NonNull TextView noticeText,
                               @NonNull TextView confirmText,
                               @NonNull TextView agreeText) {
        root = rootView;
        this.checkBox = checkBox;
        this.userItem = userItem;
        // confirmText takes the fifth argument. noticeText and agreeText on either side of it have
        // no field.
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the returned view is the layout root
        // rather than the parent, while parent still supplies layout params. When attachToParent
        // is true, parent must be non-null for addView to work.
        View root = inflater.inflate(R.layout.check_box_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after any break it names
        // the view that was not found. Example: if checkBox and userItem are found but noticeText
        // is not, id is R.id.noticeText when the block exits.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.userItem;
            View userItem = rootView.findViewById(id);
            if (userItem == null) {
                break missingId;
            }
            id = R.id.noticeText;
            TextView noticeText = rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }
            id = R.id.confirmText;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.agreeText;
            TextView agreeText = rootView.findViewById(id);
            if (agreeText == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here. noticeText and agreeText must exist for this line to be
            // reached, even though the instance does not keep them.
            return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox,
                    UserItemBinding.bind(userItem), noticeText, confirmText, agreeText);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // message shows a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
