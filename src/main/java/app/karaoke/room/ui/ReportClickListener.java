package app.karaoke.room.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.GroupedControlsBinding;

import kotlin.jvm.functions.Function1;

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
    Function1 onResult = holder.onResult;
    if (onResult != null) {
      onResult.invoke("report");
    }
    Group groupFirst = binding.groupFirst;
    groupFirst.setVisibility(View.GONE);
    Group groupSecond = binding.groupSecond;
    groupSecond.setVisibility(View.VISIBLE);
  }
}
