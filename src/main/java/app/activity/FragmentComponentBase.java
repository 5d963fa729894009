/*
 * Declares the abstract fragment-level component type. It joins Hilt's fragment component and view
 * model entry point with ten app fragment injector and entry point interfaces.
 * FragmentComponentImpl in AppComponent implements their inject methods, setting fields on the
 * match, play-list, room and setting fragments.
 */
package app.activity;

import app.karaoke.room.songs.MyHistoryFragmentInjector;
import app.karaoke.room.songs.HotSongsFragmentInjector;
import app.karaoke.room.songs.RoomPlayListFragmentInjector;
import app.karaoke.room.songs.SongSearchFragmentInjector;
import app.karaoke.room.songs.SungSongsFragmentInjector;
import app.karaoke.room.ui.RoomFragmentInjector;
import app.login.di.LoginFragmentEntryPoint;
import app.match.coroutine.MatchFragmentEntryPoint;
import app.room.music.ui.RoomMusicFragmentInjector;
import app.ui.setting.listener.SettingFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, LoginFragmentEntryPoint, MatchFragmentEntryPoint, RoomFragmentInjector, RoomMusicFragmentInjector, SungSongsFragmentInjector, MyHistoryFragmentInjector, HotSongsFragmentInjector, RoomPlayListFragmentInjector, SongSearchFragmentInjector, SettingFragmentInjector {
}
