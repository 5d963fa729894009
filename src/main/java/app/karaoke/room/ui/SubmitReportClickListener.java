/*
 * Submits a report on the dialog's user and closes the dialog.
 */
package app.karaoke.room.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.GroupedControlsBinding;
import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import java.util.ArrayList;

public final class SubmitReportClickListener implements View.OnClickListener {
  public final ReportFragment dialog;
  public final GroupedControlsBinding binding;

  public SubmitReportClickListener(ReportFragment dialog, GroupedControlsBinding binding) {
    this.dialog = dialog;
    this.binding = binding;
  }

  public final void onClick(View view) {
    KaraokeRoomViewModel roomViewModel = dialog.getViewModel();
    String userId = dialog.getUser().getId();
    // If no box is checked, the list stays empty and the report is still sent.
    ArrayList<String> reasons = new ArrayList<>();
    // Reasons are collected in the order D, A, B, C: with A and D checked, the list is [D's label
    // text, A's label text].
    if (binding.cbReasonD.isChecked()) {
      reasons.add(binding.tvReasonD.getText().toString());
    }
    if (binding.cbReasonA.isChecked()) {
      reasons.add(binding.tvReasonA.getText().toString());
    }
    if (binding.cbReasonB.isChecked()) {
      reasons.add(binding.tvReasonB.getText().toString());
    }
    if (binding.cbReasonC.isChecked()) {
      reasons.add(binding.tvReasonC.getText().toString());
    }
    // The submission is launched and not awaited; dismissAllowingStateLoss() runs right after,
    // whatever the outcome.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope(roomViewModel), null, null, new ReportUser(roomViewModel, userId, reasons, null), 3, null);
    // Runs immediately after the launch, before the report finishes.
    dialog.dismissAllowingStateLoss();
  }
}
