/*
 * On click, shows a confirmation dialog asking whether to leave the current room.
 */
package app.karaoke.room.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

public final class LeaveRoomDialogClickListener implements View.OnClickListener {
  public final KaraokeRoomFragment fragment;

  public LeaveRoomDialogClickListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    // requireContext throws if the fragment is no longer attached.
    Context context = fragment.requireContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // The confirm button runs LeaveRoomClickListener for this fragment; the cancel button uses the
    // shared no-op listener.
    builder.setMessage("确定要退出当前房间吗？").setPositiveButton("确定", new LeaveRoomClickListener(fragment)).setNegativeButton("取消", EmptyDialogClickListener.INSTANCE).show();
  }
}
