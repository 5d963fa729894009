package app.activity;

import app.karaoke.room.songs.FragmentInjectorD;
import app.karaoke.room.songs.FragmentInjectorH;
import app.karaoke.room.songs.FragmentInjectorL;
import app.karaoke.room.songs.FragmentInjectorO;
import app.karaoke.room.songs.FragmentInjectorV;
import app.karaoke.room.ui.RoomFragmentInjector;
import app.login.di.LoginFragmentEntryPoint;
import app.match.coroutine.MatchFragmentEntryPoint;
import app.room.music.ui.BaseFragmentInjector;
import app.ui.setting.listener.SettingFragmentInjector;

/**
 * Gathers the fragment entry-point interfaces that AppComponent.FragmentComponentImpl implements.
 * A new fragment needs its interface listed here and an inject method there.
 */
public abstract class FragmentComponentBase implements h.a.a.c.b.b_2, h.a.b.a, LoginFragmentEntryPoint, MatchFragmentEntryPoint, RoomFragmentInjector, BaseFragmentInjector, FragmentInjectorV, FragmentInjectorD, FragmentInjectorH, FragmentInjectorL, FragmentInjectorO, SettingFragmentInjector {
}
