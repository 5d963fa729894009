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
 * view it references, so hiding groupFirst or groupSecond changes several views at once.
 */
public final class GroupedControlsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group groupFirst, groupSecond;

    @NonNull
    public final ImageView iconA, iconB;

    @NonNull
    public final TextView captionText, textA, textB, textC, textD, textE;

    public GroupedControlsBinding(@NonNull FrameLayout rootView,
                                  @NonNull TextView titleView,
                                  @NonNull CheckBox checkBoxSecond,
                                  @NonNull CheckBox checkBoxThird,
                                  @NonNull CheckBox checkBoxFourth,
                                  @NonNull CheckBox checkBoxFifth,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull Group groupFrnaScene,
                                  @NonNull ImageView iconSixth,
                                  @NonNull ImageView iconSeventh,
                                  @NonNull TextView captionEighth,
                                  @NonNull Group groupClgScene,
                                  @NonNull TextView actionNinth,
                                  @NonNull TextView actionTenth,
                                  @NonNull TextView loopTenth,
                                  @NonNull TextView actionFifteenth,
                                  @NonNull TextView loopFifteenth,
                                  @NonNull TextView beatsText,
                                  @NonNull TextView perfectText) {
        root = rootView;
        titleText = titleView;
        checkBoxA = checkBoxSecond;
        checkBoxB = checkBoxThird;
        checkBoxC = checkBoxFourth;
        checkBoxD = checkBoxFifth;
        this.contentLayout = contentLayout;
        // groupFirst holds groupFrnaScene. groupSecond, set below, holds groupClgScene, which
        // comes after captionEighth in the argument list.
        groupFirst = groupFrnaScene;
        iconA = iconSixth;
        iconB = iconSeventh;
        captionText = captionEighth;
        groupSecond = groupClgScene;
        // The text fields skip two arguments. textA and textB take actionNinth and actionTenth,
        // and textC takes loopTenth. actionFifteenth and loopFifteenth are passed over, so textD
        // is beatsText and textE is perfectText.
        textA = actionNinth;
        textB = actionTenth;
        textC = loopTenth;
        textD = beatsText;
        textE = perfectText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GroupedControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.grouped_controls, null, false));
    }

    @NonNull
    public static GroupedControlsBinding bind(@NonNull View rootView) {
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
