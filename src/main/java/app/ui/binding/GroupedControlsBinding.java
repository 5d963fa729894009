/*
 * Holds the views of the grouped_controls layout: four reason check boxes with their labels,
 * avatar and close images, add friend, report and submit texts, an inner ConstraintLayout and two
 * Groups. inflate builds the layout with no parent and hands the root to bind. bind looks up
 * eighteen children by id and passes them with the root to the constructor, strictly by position.
 * The constructor keeps all but the hint and title texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

/**
 * Nineteen views are passed by position. A ConstraintLayout Group sets the visibility of every
 * view it references, so hiding interactionGroup or reportListGroup changes several views at once.
 */
public final class GroupedControlsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView addFriend;

    @NonNull
    public final CheckBox cbReasonA, cbReasonB, cbReasonC, cbReasonD;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final Group interactionGroup, reportListGroup;

    @NonNull
    public final ImageView ivAvatar, ivClose;

    @NonNull
    public final TextView report, tvReasonA, tvReasonB, tvReasonC, tvReasonD, tvSubmit;

    /**
     * Arguments are matched to fields only by position. The CheckBox, ImageView, Group and
     * TextView arguments each share a type with their neighbours, so swapping two of them at the
     * call site still compiles and puts the wrong view in a field.
     */
    public GroupedControlsBinding(@NonNull FrameLayout rootView,
                                  @NonNull TextView addFriendView,
                                  @NonNull CheckBox cbReasonAView,
                                  @NonNull CheckBox cbReasonBView,
                                  @NonNull CheckBox cbReasonCView,
                                  @NonNull CheckBox cbReasonDView,
                                  @NonNull ConstraintLayout clRoot,
                                  @NonNull Group interactionGroupView,
                                  @NonNull ImageView ivAvatarView,
                                  @NonNull ImageView ivCloseView,
                                  @NonNull TextView reportView,
                                  @NonNull Group reportListGroupView,
                                  @NonNull TextView tvReasonAView,
                                  @NonNull TextView tvReasonBView,
                                  @NonNull TextView tvReasonCView,
                                  @NonNull TextView tvReportHint,
                                  @NonNull TextView tvReportTitle,
                                  @NonNull TextView tvReasonDView,
                                  @NonNull TextView tvSubmitView) {
        root = rootView;
        addFriend = addFriendView;
        cbReasonA = cbReasonAView;
        cbReasonB = cbReasonBView;
        cbReasonC = cbReasonCView;
        cbReasonD = cbReasonDView;
        this.clRoot = clRoot;
        interactionGroup = interactionGroupView;
        ivAvatar = ivAvatarView;
        ivClose = ivCloseView;
        report = reportView;
        reportListGroup = reportListGroupView;
        // tvReportHint and tvReportTitle, passed between tvReasonC and tvReasonD, get no field.
        tvReasonA = tvReasonAView;
        tvReasonB = tvReasonBView;
        tvReasonC = tvReasonCView;
        tvReasonD = tvReasonDView;
        tvSubmit = tvSubmitView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GroupedControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attach means the layout params on the root element
        // are dropped; the caller sets params when adding the root to a container.
        return bind(inflater.inflate(R.layout.grouped_controls, null, false));
    }

    @NonNull
    public static GroupedControlsBinding bind(@NonNull View rootView) {
        // Each findViewById call infers its return type from the matching constructor parameter,
        // and the runtime cast only happens at that point. Example: if the tvReportHint and
        // tvReasonD lines are swapped, both are still TextViews, so the code runs but tvReasonD
        // holds the hint view; putting a Group id in a TextView slot throws ClassCastException.
        return new GroupedControlsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.addFriend),
                rootView.findViewById(R.id.cbReasonA),
                rootView.findViewById(R.id.cbReasonB),
                rootView.findViewById(R.id.cbReasonC),
                rootView.findViewById(R.id.cbReasonD),
                rootView.findViewById(R.id.clRoot),
                rootView.findViewById(R.id.interactionGroup),
                rootView.findViewById(R.id.ivAvatar),
                rootView.findViewById(R.id.ivClose),
                rootView.findViewById(R.id.report),
                rootView.findViewById(R.id.reportListGroup),
                rootView.findViewById(R.id.tvReasonA),
                rootView.findViewById(R.id.tvReasonB),
                rootView.findViewById(R.id.tvReasonC),
                rootView.findViewById(R.id.tvReportHint),
                rootView.findViewById(R.id.tvReportTitle),
                rootView.findViewById(R.id.tvReasonD),
                rootView.findViewById(R.id.tvSubmit));
    }

}
