package app.karaoke.room.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
  public final ReportFragment holder;

  public DismissClickListener(ReportFragment holder) {
    this.holder = holder;
  }

  public final void onClick(View view) {
    ReportFragment this_with = this.holder;
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    // Makes the same o(true, false) call that ends a report submission, but submits nothing.
    this_with.dismissAllowingStateLoss();
  }
}
