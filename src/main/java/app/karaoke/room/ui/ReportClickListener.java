/*
 * Handles the report option in the user dialog: it passes "report" to the dialog's result callback
 * when one is set.
 */
package app.karaoke.room.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.GroupedControlsBinding;

import kotlin.jvm.functions.Function1;

public final class ReportClickListener implements View.OnClickListener {
  public final ReportFragment dialog;
  public final GroupedControlsBinding binding;

  public ReportClickListener(ReportFragment dialog, GroupedControlsBinding binding) {
    this.dialog = dialog;
    this.binding = binding;
  }

  public final void onClick(View view) {
    Function1 onResult = dialog.onResult;
    if (onResult != null) {
      onResult.invoke("report");
    }
    // The swap runs whether or not a callback exists: the interaction controls are hidden, taking
    // no space, and the list of report reasons is shown in their place.
    Group interactionGroup = binding.interactionGroup;
    interactionGroup.setVisibility(View.GONE);
    Group reportListGroup = binding.reportListGroup;
    reportListGroup.setVisibility(View.VISIBLE);
  }
}
