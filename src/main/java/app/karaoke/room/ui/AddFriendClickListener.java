/*
 * Handles the add-friend option in the report dialog: it passes "add_friends" to the dialog's
 * result callback when one is set.
 */
package app.karaoke.room.ui;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.jvm.functions.Function1;

public final class AddFriendClickListener implements View.OnClickListener {
  public final ReportFragment dialog;

  public AddFriendClickListener(ReportFragment dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    Function1 onResult = dialog.onResult;
    if (onResult != null) {
      onResult.invoke("add_friends");
    }
    // The toast is shown even when no callback is set.
    ToastUtils.showShort("暂不支持该功能");
  }
}
