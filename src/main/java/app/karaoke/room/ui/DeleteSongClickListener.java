package app.karaoke.room.ui;

import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.data.entity.PlaySongEvent;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import java.util.Objects;

/**
 * Deletes the song currently playing in the room; does nothing while no song event is set.
 */
public final class DeleteSongClickListener implements View.OnClickListener {
  public final KaraokeRoomFragment fragment;

  public DeleteSongClickListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    KaraokeRoomFragment this_with = this.fragment;
    int i = KaraokeRoomFragment.DEFAULT_FLAG;
    j.o.c.j_2.e(this_with, "this$0");
    PlaySongEvent currentSongEvent = this_with.playSongEvent;
    if (currentSongEvent != null) {
      KaraokeRoomViewModel viewModel = this_with.getViewModel();
      String roomId = this_with.getMatchEvent().getRoomId();
      // The field is read again here; the throw only happens if playSongEvent became null after
      // the check above.
      PlaySongEvent playSongEvent = this_with.playSongEvent;
      if (playSongEvent == null) {
        j.o.c.j_2.k("currentSongEvent");
        throw null;
      }
      // The song event's own id is sent as roomSongId, not the room id.
      String id = playSongEvent.getId();
      Objects.requireNonNull(viewModel);
      j.o.c.j_2.e(roomId, "roomId");
      j.o.c.j_2.e(id, "roomSongId");
      CoroutineUtils.launch(OnBackPressedDispatcherKt.V(viewModel), null, null, new DeleteSong(viewModel, roomId, id, null), 3, null);
    }
  }
}
