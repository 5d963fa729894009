package app.karaoke.room.ui;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public final class AddFriendClickListener implements View.OnClickListener {
  public final ReportFragment holder;

  public AddFriendClickListener(ReportFragment holder) {
    this.holder = holder;
  }

  public final void onClick(View view) {
    ReportFragment this_with = this.holder;
    j.o.c.j_2.e(this_with, "this$0");
    // onResult receives "add_friends" before the toast call; nothing else is done for this action.
    j.o.b.l_2 onResult = this_with.onResult;
    if (onResult != null) {
      onResult.i("add_friends");
    }
    ToastUtils.a("暂不支持该功能");
  }
}
