package app.karaoke.room.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final ReportFragment holder;

  public DismissClickListener(ReportFragment holder) {
    this.holder = holder;
  }

  public final void onClick(View view) {
    // Makes the same dismissAllowingStateLoss() call that ends a report submission, but submits
    // nothing.
    holder.dismissAllowingStateLoss();
  }
}
