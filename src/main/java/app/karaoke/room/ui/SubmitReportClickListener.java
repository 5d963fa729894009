package app.karaoke.room.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.GroupedControlsBinding;
import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collects the checked report reasons and submits them for the fragment's user.
 */
public final class SubmitReportClickListener implements View.OnClickListener {
  public final ReportFragment holder;
  public final GroupedControlsBinding binding;

  public SubmitReportClickListener(ReportFragment holder, GroupedControlsBinding binding) {
    this.holder = holder;
    this.binding = binding;
  }

  public final void onClick(View view) {
    ReportFragment this_with = this.holder;
    GroupedControlsBinding this_with_ = this.binding;
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNullParameter(this_with_, "$this_setupView");
    KaraokeRoomViewModel roomViewModel = this_with.getViewModel();
    String userId = this_with.getUser().getId();
    // Reasons are the label texts, added in the order D, A, B, C. With no box checked, an empty
    // list is still submitted.
    ArrayList<String> reasons = new ArrayList<>();
    if (this_with_.checkBoxD.isChecked()) {
      reasons.add(this_with_.textD.getText().toString());
    }
    if (this_with_.checkBoxA.isChecked()) {
      reasons.add(this_with_.textA.getText().toString());
    }
    if (this_with_.checkBoxB.isChecked()) {
      reasons.add(this_with_.textB.getText().toString());
    }
    if (this_with_.checkBoxC.isChecked()) {
      reasons.add(this_with_.textC.getText().toString());
    }
    Objects.requireNonNull(roomViewModel);
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(reasons, "reasons");
    // The submission is launched and not awaited; o(true, false) runs right after, whatever the
    // outcome.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope(roomViewModel), null, null, new ReportUser(roomViewModel, userId, reasons, null), 3, null);
    this_with.dismissAllowingStateLoss();
  }
}
