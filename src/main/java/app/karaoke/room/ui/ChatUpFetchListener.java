package app.karaoke.room.ui;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

/**
 * Holds one fragment reference, which is final and set only by the constructor. Scrolling the chat
 * list to its top asks the view model for the page of older messages.
 */
public final class ChatUpFetchListener implements OnUpFetchListener {
  public final KaraokeRoomFragment fragment;

  public ChatUpFetchListener(KaraokeRoomFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onUpFetch() {
    fragment.getChatAdapter().getUpFetchModule().setUpFetching(true);
    // Asked from inside the list's layout pass, which can't take new rows: the page is asked for
    // once that pass is over.
    fragment.requireView().post(() -> fragment.getViewModel().getMessages(fragment.getMatchEvent().getRoomId(), true));
  }
}
