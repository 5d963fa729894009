package app.karaoke.room.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.GroupedControlsBinding;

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
    j.o.c.j_2.e(this_with, "this$0");
    j.o.c.j_2.e(this_with_, "$this_setupView");
    j.o.b.l_2 onResult = this_with.onResult;
    if (onResult != null) {
      onResult.i("report");
    }
    Group groupFirst = this_with_.groupFirst;
    j.o.c.j_2.d(groupFirst, "interactionGroup");
    groupFirst.setVisibility(8);
    Group groupSecond = this_with_.groupSecond;
    j.o.c.j_2.d(groupSecond, "reportListGroup");
    groupSecond.setVisibility(0);
  }
}
