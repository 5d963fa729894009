/*
 * On click, asks the room view model to skip the song now playing.
 */
package app.karaoke.room.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.data.entity.PlaySongEvent;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSongClickListener implements View.OnClickListener {
  public final KaraokeRoomFragment fragment;

  public DeleteSongClickListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    // Without a current song event the click does nothing.
    PlaySongEvent currentSongEvent = fragment.playSongEvent;
    if (currentSongEvent != null) {
      KaraokeRoomViewModel viewModel = fragment.getViewModel();
      // The room id comes from the fragment's match event, and the song id from the same
      // playSongEvent field, read again below.
      String roomId = fragment.getMatchEvent().getRoomId();
      PlaySongEvent playSongEvent = fragment.playSongEvent;
      if (playSongEvent == null) {
        Intrinsics.throwUninitializedPropertyAccessException("currentSongEvent");
        throw null;
      }
      String id = playSongEvent.getId();
      // Builds a CurrentSongSkip with the view model, room id and song id, then starts it in the
      // view model's scope without awaiting it, so onClick returns at once.
      CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CurrentSongSkip(viewModel, roomId, id, null), 3, null);
    }
  }
}
