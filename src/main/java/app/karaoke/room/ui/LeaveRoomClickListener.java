/*
 * Confirm-button handler for the leave-room prompt.
 */
package app.karaoke.room.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

public final class LeaveRoomClickListener implements DialogInterface.OnClickListener {
  public final KaraokeRoomFragment fragment;

  public LeaveRoomClickListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(DialogInterface dialogInterface, int i) {
    KaraokeRoomViewModel viewModel = fragment.getViewModel();
    String roomId = fragment.getMatchEvent().getRoomId();
    // Starts a LeaveRoom coroutine for the fragment's room id in the view model's scope without
    // awaiting it, so the dialog closes before the leave finishes.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LeaveRoom(viewModel, roomId, null), 3, null);
  }
}
