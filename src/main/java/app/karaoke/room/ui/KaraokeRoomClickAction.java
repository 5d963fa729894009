/*
 * Performs one room-screen click action on a KaraokeRoomFragment, chosen by actionId when invoked:
 * open the singer's profile, set the music order state to Open, start singing, or skip the current
 * song. The sing and skip actions take the room id from the fragment's match event and the room
 * song id from playSongEvent. They then launch a CurrentSongSing or CurrentSongSkip job in the
 * view model's scope. The profile and sing actions first build an analytics Event and track it
 * through TrackerDelegate.tracker, or through NoOpTracker when that is null. Actions 0, 2 and 3
 * return Unit without effect while playSongEvent is null.
 */
package app.karaoke.room.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentManager;

import app.analytics.NoOpTracker;
import app.analytics.Tracker;
import app.analytics.TrackerDelegate;
import app.launch.di.CoroutineUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.ralrero.freesing_app.proto.ContentInfo;
import com.ralrero.freesing_app.proto.Event;
import com.ralrero.freesing_app.proto.EventInfo;

import io.belvinor.android.karaoke.data.entity.PlaySongEvent;
import io.belvinor.android.karaoke.data.entity.User;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 class serves several click handlers, chosen by actionId. For every case, host must
 * be a KaraokeRoomFragment.
 */
public final class KaraokeRoomClickAction extends Lambda implements Function0 {
    public final int actionId;

    /**
     * Cast to KaraokeRoomFragment on each use; a host of another type fails with
     * ClassCastException when invoked.
     */
    public final Object host;

    public KaraokeRoomClickAction(int actionId, Object host) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.actionId = actionId;
        this.host = host;
    }

    // 0: singer profile click, 1: reset music order state, 2: sing button click, 3: skip current song
    @Override
    public final Object invoke() {
        // Checks run in the order 0, 1, 2, 3; anything else falls through to the throw.
        int actionId = this.actionId;
        if (actionId != 0) {
            if (actionId == 1) {
                KaraokeRoomFragment this_run = (KaraokeRoomFragment) this.host;
                // Needs no song event, unlike the other three actions.
                this_run.getViewModel().setMusicOrderState(MusicPanelState.Open.INSTANCE);
            } else if (actionId != 2) {
                if (actionId == 3) {
                    KaraokeRoomFragment this_run2 = (KaraokeRoomFragment) this.host;
                    // With no song playing, skip does nothing and returns Unit.
                    if (this_run2.playSongEvent != null) {
                        KaraokeRoomViewModel viewModel = this_run2.getViewModel();
                        String roomId = ((KaraokeRoomFragment) this.host).getMatchEvent().getRoomId();
                        PlaySongEvent playSongEvent = ((KaraokeRoomFragment) this.host).playSongEvent;
                        // The field is read again here; if it is null at this point, this throws
                        // an uninitialized-property exception instead of skipping.
                        if (playSongEvent != null) {
                            String roomSongId = playSongEvent.getId();
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(roomId, "roomId");
                            Intrinsics.checkNotNullParameter(roomSongId, "roomSongId");
                            // The skip request is handed to a coroutine in the view model's scope;
                            // invoke does not receive its result.
                            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                    new CurrentSongSkip(viewModel, roomId, roomSongId, null), 3, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("playSongEvent");
                            throw null;
                        }
                    }
                } else {
                    // Any actionId outside 0 to 3 throws a NullPointerException.
                    throw null;
                }
            } else if (((KaraokeRoomFragment) this.host).playSongEvent != null) {
                KaraokeRoomFragment this_run3 = (KaraokeRoomFragment) this.host;
                Event.Builder eventBuilder = Event.newBuilder();
                Intrinsics.checkNotNullExpressionValue(eventBuilder, "newBuilder()");
                Intrinsics.checkNotNullParameter(eventBuilder, "builder");
                EventInfo.Builder infoBuilder = EventInfo.newBuilder();
                Intrinsics.checkNotNullExpressionValue(infoBuilder, "newBuilder()");
                Intrinsics.checkNotNullParameter(infoBuilder, "builder");
                Intrinsics.checkNotNullParameter("click", "value");
                // The sing event carries action click and event sing_button_click, and no content
                // info.
                infoBuilder.setAction("click");
                Intrinsics.checkNotNullParameter("sing_button_click", "value");
                infoBuilder.setEvent("sing_button_click");
                // This event's page name is the fragment's pageName value, whereas the profile click
                // uses getCurrentPageName.
                String pageName = this_run3.getPageName();
                Intrinsics.checkNotNullParameter(pageName, "value");
                infoBuilder.setCurrentPageName(pageName);
                GeneratedMessageLite builtInfo = infoBuilder.build();
                Intrinsics.checkNotNullExpressionValue(builtInfo, "_builder.build()");
                EventInfo eventInfo = (EventInfo) builtInfo;
                Intrinsics.checkNotNullParameter(eventInfo, "value");
                eventBuilder.setEventInfo(eventInfo);
                GeneratedMessageLite builtEvent = eventBuilder.build();
                Intrinsics.checkNotNullExpressionValue(builtEvent, "_builder.build()");
                Event event = (Event) builtEvent;
                Intrinsics.checkNotNullParameter(event, "model");
                // The static tracker may be unset; falling back to NoOpTracker keeps track from
                // being called on null.
                Tracker tracker = TrackerDelegate.tracker;
                (tracker == null ? NoOpTracker.INSTANCE : tracker).track(event);
                // Tracking comes before the sing request is launched, so the click is logged
                // whatever the request later does.
                KaraokeRoomViewModel viewModel2 = ((KaraokeRoomFragment) this.host).getViewModel();
                String roomId2 = ((KaraokeRoomFragment) this.host).getMatchEvent().getRoomId();
                PlaySongEvent playSongEvent3 = ((KaraokeRoomFragment) this.host).playSongEvent;
                if (playSongEvent3 != null) {
                    String roomSongId2 = playSongEvent3.getId();
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNullParameter(roomId2, "roomId");
                    Intrinsics.checkNotNullParameter(roomSongId2, "roomSongId");
                    // Same ids and scope as skip, but launches CurrentSongSing.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel2), null, null,
                            new CurrentSongSing(viewModel2, roomId2, roomSongId2, null), 3, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playSongEvent");
                    throw null;
                }
            }
        } else if (((KaraokeRoomFragment) this.host).playSongEvent != null) {
            User singer = ((KaraokeRoomFragment) this.host).playSongEvent.getUser();
            // With no singer, singerId is null, and areEqual is null-safe, so the own-profile
            // check then matches only if my id is also null.
            String singerId = singer == null ? null : singer.getId();
            User me = ((KaraokeRoomFragment) this.host).user;
            // The fragment's own user must be set; if it is null, this throws before any tracking.
            if (me == null) {
                Intrinsics.throwUninitializedPropertyAccessException("me");
                throw null;
            }
            // Own profile: nothing to open
            if (Intrinsics.areEqual(singerId, me.getId())) {
                return Unit.INSTANCE;
            }
            KaraokeRoomFragment this_run4 = (KaraokeRoomFragment) this.host;
            Event.Builder eventBuilder2 = Event.newBuilder();
            Intrinsics.checkNotNullExpressionValue(eventBuilder2, "newBuilder()");
            Intrinsics.checkNotNullParameter(eventBuilder2, "builder");
            EventInfo.Builder infoBuilder2 = EventInfo.newBuilder();
            Intrinsics.checkNotNullExpressionValue(infoBuilder2, "newBuilder()");
            Intrinsics.checkNotNullParameter(infoBuilder2, "builder");
            Intrinsics.checkNotNullParameter("click", "value");
            infoBuilder2.setAction("click");
            Intrinsics.checkNotNullParameter("others_profile_click", "value");
            infoBuilder2.setEvent("others_profile_click");
            String pageName = this_run4.getCurrentPageName();
            Intrinsics.checkNotNullParameter(pageName, "value");
            infoBuilder2.setCurrentPageName(pageName);
            GeneratedMessageLite builtInfo2 = infoBuilder2.build();
            Intrinsics.checkNotNullExpressionValue(builtInfo2, "_builder.build()");
            EventInfo eventInfo2 = (EventInfo) builtInfo2;
            Intrinsics.checkNotNullParameter(eventInfo2, "value");
            eventBuilder2.setEventInfo(eventInfo2);
            // Content info carries the singer id when both the user and the id exist; otherwise it
            // is built empty and still attached.
            ContentInfo.Builder contentBuilder = ContentInfo.newBuilder();
            Intrinsics.checkNotNullExpressionValue(contentBuilder, "newBuilder()");
            Intrinsics.checkNotNullParameter(contentBuilder, "builder");
            PlaySongEvent playSongEvent4 = this_run4.playSongEvent;
            if (playSongEvent4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playSongEvent");
                throw null;
            }
            User it5 = playSongEvent4.getUser();
            if (it5 != null) {
                String userId = it5.getId();
                if (userId != null) {
                    Intrinsics.checkNotNullParameter(userId, "value");
                    contentBuilder.setId(userId);
                }
            }
            GeneratedMessageLite builtContent = contentBuilder.build();
            Intrinsics.checkNotNullExpressionValue(builtContent, "_builder.build()");
            ContentInfo contentInfo = (ContentInfo) builtContent;
            Intrinsics.checkNotNullParameter(contentInfo, "value");
            eventBuilder2.setContentInfo(contentInfo);
            GeneratedMessageLite builtEvent2 = eventBuilder2.build();
            Intrinsics.checkNotNullExpressionValue(builtEvent2, "_builder.build()");
            Event event2 = (Event) builtEvent2;
            Intrinsics.checkNotNullParameter(event2, "model");
            Tracker tracker2 = TrackerDelegate.tracker;
            (tracker2 == null ? NoOpTracker.INSTANCE : tracker2).track(event2);
            PlaySongEvent playSongEvent5 = ((KaraokeRoomFragment) this.host).playSongEvent;
            if (playSongEvent5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playSongEvent");
                throw null;
            }
            User it6 = playSongEvent5.getUser();
            // The dialog needs the singer, so a null user throws here, after the click event has
            // already been tracked.
            Intrinsics.checkNotNull(it6);
            ReportFragment userActionDialog = new ReportFragment(it6);
            KaraokeRoomFragment hostFragment = (KaraokeRoomFragment) this.host;
            PopupClickTracker popupClickTracker = new PopupClickTracker(hostFragment);
            Intrinsics.checkNotNullParameter(popupClickTracker, "block");
            // The result callback is set before show, so the dialog has it from the start;
            // PopupClickTracker is given the host fragment.
            userActionDialog.onResult = popupClickTracker;
            FragmentManager childFragmentManager = ((KaraokeRoomFragment) this.host).getChildFragmentManager();
            // Shown on the child fragment manager, which ties the dialog to this fragment, under
            // the tag dialog_user_interaction.
            userActionDialog.show(childFragmentManager, "dialog_user_interaction");
        }
        // Every completed branch, including the no-song cases, returns Unit.
        return Unit.INSTANCE;
    }
}
