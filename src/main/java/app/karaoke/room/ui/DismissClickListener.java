package app.karaoke.room.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final ReportFragment dialog;

  public DismissClickListener(ReportFragment dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    // Makes the same dismissAllowingStateLoss() call that ends a report submission, but submits
    // nothing.
    dialog.dismissAllowingStateLoss();
  }
}
