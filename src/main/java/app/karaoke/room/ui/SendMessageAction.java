/*
 * Sends a text message or a sticker to the room a KaraokeRoomFragment is in, when invoked with a
 * String. Both paths read the room id from the fragment's match event and check their arguments
 * for null. Each then launches a SendText or SendSticker job in the view model's scope and returns
 * Unit.
 */
package app.karaoke.room.ui;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a String to send to the room. host must be a KaraokeRoomFragment, and messageType chooses
 * text or sticker.
 */
public final class SendMessageAction extends Lambda implements Function1 {
    /**
     * Fixed at construction and tested on every invoke.
     */
    public final int messageType;

    public final Object host;

    public SendMessageAction(int messageType, Object host) {
        // Arity 1, matching Function1's single message argument.
        super(1);
        this.messageType = messageType;
        this.host = host;
    }

    // 0: send a text message, 1: send a sticker
    @Override
    public final Object invoke(Object message) {
        int messageType = this.messageType;
        if (messageType != 0) {
            if (messageType == 1) {
                // A non-String argument fails here with ClassCastException, and null fails the
                // check below.
                String sticker = (String) message;
                Intrinsics.checkNotNullParameter(sticker, "it");
                KaraokeRoomFragment this_run = (KaraokeRoomFragment) this.host;
                KaraokeRoomViewModel viewModel = this_run.getViewModel();
                String roomId = ((KaraokeRoomFragment) this.host).getMatchEvent().getRoomId();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(roomId, "roomId");
                Intrinsics.checkNotNullParameter(sticker, "sticker");
                // The sticker string is passed on as given; the only local check is for null.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new SendSticker(viewModel, roomId, sticker, null), 3, null);
            } else {
                // Any other messageType throws a NullPointerException.
                throw null;
            }
        } else {
            // The text path mirrors the sticker path but launches SendText instead.
            String text = (String) message;
            Intrinsics.checkNotNullParameter(text, "it");
            KaraokeRoomFragment this_run2 = (KaraokeRoomFragment) this.host;
            KaraokeRoomViewModel viewModel2 = this_run2.getViewModel();
            String roomId2 = ((KaraokeRoomFragment) this.host).getMatchEvent().getRoomId();
            Objects.requireNonNull(viewModel2);
            Intrinsics.checkNotNullParameter(roomId2, "roomId");
            Intrinsics.checkNotNullParameter(text, "text");
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel2), null, null,
                    new SendText(viewModel2, roomId2, text, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
