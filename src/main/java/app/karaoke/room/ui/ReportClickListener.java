package app.karaoke.room.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.GroupedControlsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements View.OnClickListener {
  public final ReportFragment holder;
  public final GroupedControlsBinding binding;

  public ReportClickListener(ReportFragment holder, GroupedControlsBinding binding) {
    this.holder = holder;
    this.binding = binding;
  }

  /**
   * Notifies onResult with "report" first, then swaps groups: the first becomes GONE (8) and the
   * second VISIBLE (0).
   */
  public final void onClick(View view) {
    ReportFragment this_with = this.holder;
    GroupedControlsBinding this_with_ = this.binding;
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNullParameter(this_with_, "$this_setupView");
    Function1 onResult = this_with.onResult;
    if (onResult != null) {
      onResult.invoke("report");
    }
    Group interactionGroup = this_with_.interactionGroup;
    Intrinsics.checkNotNullExpressionValue(interactionGroup, "interactionGroup");
    interactionGroup.setVisibility(8);
    Group reportListGroup = this_with_.reportListGroup;
    Intrinsics.checkNotNullExpressionValue(reportListGroup, "reportListGroup");
    reportListGroup.setVisibility(0);
  }
}
