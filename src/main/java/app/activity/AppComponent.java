package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.storage.AccountStorageHolder;
import app.activity.tracking.FragmentTrackingConfig;
import app.activity.tracking.ScreenViewFragmentCallbacks;
import app.config.AppConfig;
import app.datastore.DataStoreHolder;
import app.domain.ClearUserDataUseCase;
import app.domain.GetMessagesUseCase;
import app.domain.LoginUseCase;
import app.domain.MatchOneOnOneUseCase;
import app.domain.MatchPublicUseCase;
import app.karaoke.room.songs.MyHistoryFragment;
import app.karaoke.room.songs.PlayHistoryFragment;
import app.karaoke.room.songs.PlayListFragment;
import app.karaoke.room.songs.SongSearchFragment;
import app.karaoke.room.songs.SungSongsFragment;
import app.launch.di.AccountRepositoryHolder;
import app.network.ExpiredSessionHandler;
import app.network.NetworkComponent;
import app.network.NetworkComponentFactory;
import app.network.socket.GsonMessageParser;
import app.network.socket.SocketComponentFactory;
import app.network.socket.SocketEventListener;
import app.network.socket.SocketServiceImpl;
import app.room.music.ui.RoomMusicFragment;
import app.ui.dialog.LoadingDialog;

import com.google.gson.Gson;

import f.x.s;

import io.belvinor.android.karaoke.base.KaraokeApplication;
import io.belvinor.android.karaoke.data.AccountRepository;
import io.belvinor.android.karaoke.data.RoomRepository;
import io.belvinor.android.karaoke.data.local.AccountStorage;
import io.belvinor.android.karaoke.data.local.AccountStorageImpl;
import io.belvinor.android.karaoke.data.remote.AccountDataSource;
import io.belvinor.android.karaoke.data.remote.CommonDataSource;
import io.belvinor.android.karaoke.data.remote.RoomDataSource;
import io.belvinor.android.karaoke.ui.launch.LaunchViewModel;
import io.belvinor.android.karaoke.ui.launch.LauncherActivity;
import io.belvinor.android.karaoke.ui.login.LoginActivity;
import io.belvinor.android.karaoke.ui.login.LoginFragment;
import io.belvinor.android.karaoke.ui.login.LoginViewModel;
import io.belvinor.android.karaoke.ui.match.MainActivity;
import io.belvinor.android.karaoke.ui.match.MatchFragment;
import io.belvinor.android.karaoke.ui.match.MatchViewModel;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import io.belvinor.android.karaoke.ui.setting.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import k.a.b0;
import k.a.d0;
import k.a.j1;

/**
 * Builds the app's object graph: shared objects are provider fields created in the constructor,
 * and nested classes serve activity, fragment and view model scopes.
 */
public final class AppComponent extends ActivityRetainedComponentBase {
    public i.a.a<AccountStorage> accountStorageProvider;
    public final h.a.a.c.d.a appModule;
    public i.a.a<AccountStorageHolder> analyticsProvider;
    public i.a.a<Gson> gsonProvider;
    /**
     * Lets the nested components be handed this exact instance.
     */
    public final AppComponent self = this;
    public i.a.a<SocketServiceImpl> sessionManagerProvider;

    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ActivityComponentImpl self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final Activity activity;

        public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity, AppDependencies dependencies) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activity = activity;
        }

        @Override
        public h.a.a.c.b.c a() {
            // A null application aborts here with NullPointerException instead of building a
            // factory without one.
            Application application = s.X(this.appComponent.appModule.a);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These class names must match the keys in ViewModelComponentImpl.a(). A view model
            // not listed in both places cannot be looked up.
            ArrayList arrayList = new ArrayList(5);
            arrayList.add("io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel");
            arrayList.add("io.belvinor.android.karaoke.ui.launch.LaunchViewModel");
            arrayList.add("io.belvinor.android.karaoke.ui.login.LoginViewModel");
            arrayList.add("io.belvinor.android.karaoke.ui.match.MatchViewModel");
            arrayList.add("io.belvinor.android.karaoke.ui.room.music.PlayListViewModel");
            // The size branches give an empty, single or unmodifiable set; with five names only
            // the last branch runs.
            return new h.a.a.c.b.c(application, (arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() == 1 ? Collections.singleton(arrayList.get(0)) : Collections.unmodifiableSet(new HashSet(arrayList))), new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent, null));
        }

        @Override
        public h.a.a.c.a.c d() {
            return new FragmentComponentBuilderImpl(this.appComponent, this.activityRetainedComponent, this.self, null);
        }

        /**
         * These activities have no injected fields, so the inject methods are empty.
         */
        @Override
        public void inject(MainActivity mainActivity) {
        }

        @Override
        public void inject(LauncherActivity launcherActivity) {
        }

        @Override
        public void inject(LoginActivity loginActivity) {
        }
    }

    public static final class ActivityRetainedComponentBuilderImpl implements h.a.a.c.a.a {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, AppDependencies dependencies) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
        public final ActivityRetainedComponentImpl self = this;
        public final AppComponent appComponent;
        public i.a.a<h.a.a.a> provider;

        /**
         * Ignores its arguments and id. Every get() builds a new h.a.a.c.c.c.d.
         */
        public static final class SwitchingProvider<T> implements i.a.a<T> {
            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
            }

            @Override // i.a.a
            public T get() {
                return (T) new h.a.a.c.c.c.d();
            }
        }

        public ActivityRetainedComponentImpl(AppComponent appComponent, AppDependencies dependencies) {
            this.appComponent = appComponent;
            i.a.a lifecycleFactory = new SwitchingProvider<>(appComponent, this, 0);
            // Wrapped once per retained component, so b() always asks the same provider field.
            this.provider = !(lifecycleFactory instanceof h.b.a) ? new h.b.a<>(lifecycleFactory) : lifecycleFactory;
        }

        @Override
        public h.a.a.c.a.a a() {
            return new ActivityRetainedComponentBuilderImpl(this.appComponent, this.self, null);
        }

        @Override
        public h.a.a.a b() {
            return this.provider.get();
        }
    }

    public static final class FragmentComponentBuilderImpl implements h.a.a.c.a.c {
        public final AppComponent appComponent;
        public final ActivityComponentImpl activityComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Fragment fragment;

        public FragmentComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, AppDependencies dependencies) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponent appComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public h.a.a.c.b.c a() {
            return this.activityComponent.a();
        }

        @Override
        public void inject(LoginFragment loginFragment) {
        }

        @Override
        public void inject(MatchFragment matchFragment) {
            // MatchFragment, PlayHistoryFragment and KaraokeRoomFragment all take their socket
            // object from sessionManagerProvider, so they share whatever it yields.
            matchFragment.helper = this.appComponent.sessionManagerProvider.get();
            // A new dialog for each injection, bound to the host activity rather than the
            // application.
            matchFragment.progress = new LoadingDialog(this.activityComponent.activity);
        }

        @Override
        public void injectFragment(RoomMusicFragment roomMusicFragment) {
        }

        @Override
        public void inject(PlayListFragment playListFragment) {
        }

        @Override
        public void inject(PlayHistoryFragment playHistoryFragment) {
            playHistoryFragment.helper = this.appComponent.sessionManagerProvider.get();
        }

        @Override
        public void inject(MyHistoryFragment myHistoryFragment) {
        }

        @Override
        public void inject(SungSongsFragment sungSongsFragment) {
        }

        @Override
        public void inject(SongSearchFragment songSearchFragment) {
        }

        @Override
        public void injectFragment(SettingFragment settingFragment) {
            // Gets a new AccountRepository on each injection; see getAccountRepository.
            settingFragment.accountRepository = this.appComponent.getAccountRepository();
        }

        @Override
        public void inject(KaraokeRoomFragment karaokeRoomFragment) {
            // roomHandler gets the AccountStorageHolder from analyticsProvider. audioPlayer is set
            // to a LoadingDialog.
            karaokeRoomFragment.roomHandler = this.appComponent.analyticsProvider.get();
            karaokeRoomFragment.socketService = this.appComponent.sessionManagerProvider.get();
            karaokeRoomFragment.audioPlayer = new LoadingDialog(this.activityComponent.activity);
        }
    }

    public static final class ServiceComponentImpl implements h.a.a.c.a.b_2 {
        public final AppComponent appComponent;

        public ServiceComponentImpl(AppComponent appComponent, AppDependencies dependencies) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Dispatches on id: 0 gives Gson, 1 AccountStorageImpl, 2 SocketServiceImpl, 3
     * AccountStorageHolder. The ids must match the constructor, and any other id throws
     * AssertionError.
     */
    public static final class SwitchingProvider<T> implements i.a.a<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override // i.a.a
        public T get() {
            int i2 = this.id;
            if (i2 == 0) {
                return (T) new Gson();
            }
            if (i2 != 1) {
                if (i2 == 2) {
                    d0 scope = s.H0();
                    b0 dispatcher = s.I0();
                    j1 mainDispatcher = k.a.b2.l_2.c;
                    // A null main dispatcher fails right here with NullPointerException, not later
                    // inside the service.
                    Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new SocketServiceImpl(scope, dispatcher, mainDispatcher);
                } else if (i2 == 3) {
                    // Id 3 reads id 1's provider. The field is assigned in the constructor, before
                    // any get() can run.
                    return (T) new AccountStorageHolder(this.appComponent.accountStorageProvider.get());
                } else {
                    throw new AssertionError(this.id);
                }
            } else {
                AppComponent component = this.appComponent;
                Context context = s.G0(component.appModule);
                // Uses the Gson from gsonProvider, so stored accounts are serialized with the same
                // instance getGson returns.
                Gson gson = component.gsonProvider.get();
                Objects.requireNonNull(DataStoreHolder.INSTANCE);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(gson, "gson");
                // The store comes from the holder's first delegated property, resolved against the
                // application context.
                f.l.a.i_2 store = (f.l.a.i_2) DataStoreHolder.dataStore.a(context, DataStoreHolder.delegatedProperties[0]);
                return (T) new AccountStorageImpl(store, gson);
            }
        }
    }

    public static final class ViewModelComponentBuilder implements h.a.a.c.a.d {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public f.q.b0 savedStateHandleHolder;

        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, AppDependencies dependencies) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ViewModelComponentImpl extends ServiceComponentBase {
        public i.a.a<KaraokeRoomViewModel> karaokeRoomViewModelProvider;
        public i.a.a<LaunchViewModel> launchViewModelProvider;
        public i.a.a<LoginViewModel> loginViewModelProvider;
        public i.a.a<MatchViewModel> matchViewModelProvider;
        public i.a.a<PlayListViewModel> playListViewModelProvider;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final AppComponent appComponent;
        public final ViewModelComponentImpl self = this;

        /**
         * Maps ids 0 to 4 to the five view models. Each get() builds a new view model, and each
         * roomDataSource() call adds a new RoomDataSource.
         */
        public static final class SwitchingProvider<T> implements i.a.a<T> {
            public final ViewModelComponentImpl viewModelImpl;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override // i.a.a
            public T get() {
                int i2 = this.id;
                if (i2 == 0) {
                    // KaraokeRoomViewModel and its GetMessagesUseCase hold two separate
                    // RoomDataSource instances.
                    return (T) new KaraokeRoomViewModel(this.viewModelImpl.roomDataSource(), new GetMessagesUseCase(this.viewModelImpl.roomDataSource()));
                }
                if (i2 == 1) {
                    return (T) new LaunchViewModel(new AccountRepositoryHolder(this.viewModelImpl.appComponent.getAccountRepository()));
                }
                if (i2 == 2) {
                    ViewModelComponentImpl viewModelComponentImpl = this.viewModelImpl;
                    // Each use case gets its own AccountRepository, but both sit on the account
                    // storage from accountStorageProvider.
                    return (T) new LoginViewModel(new LoginUseCase(viewModelComponentImpl.appComponent.getAccountRepository(), s.I0()), new ClearUserDataUseCase(this.viewModelImpl.appComponent.getAccountRepository(), s.I0()));
                } else if (i2 == 3) {
                    ViewModelComponentImpl viewModelComponentImpl2 = this.viewModelImpl;
                    // Both use cases get their own RoomRepository over separate data sources.
                    return (T) new MatchViewModel(new MatchPublicUseCase(new RoomRepository(viewModelComponentImpl2.roomDataSource())), new MatchOneOnOneUseCase(new RoomRepository(this.viewModelImpl.roomDataSource())));
                } else if (i2 == 4) {
                    return (T) new PlayListViewModel(this.viewModelImpl.roomDataSource());
                } else {
                    throw new AssertionError(this.id);
                }
            }
        }

        /**
         * These providers are not wrapped, so every lookup through a() builds a fresh view model.
         */
        public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, f.q.b0 savedStateHandle, AppDependencies dependencies) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.karaokeRoomViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.launchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 1);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 2);
            this.matchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 3);
            this.playListViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 4);
        }

        @Override
        public Map<String, i.a.a<f.q.d0>> a() {
            // Capacity 5 matches the five entries. The keys must match the name set in
            // ActivityComponentImpl.a().
            h.b.b_2 mapBuilder = new h.b.b_2<>(5);
            mapBuilder.a.put("io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel", this.karaokeRoomViewModelProvider);
            mapBuilder.a.put("io.belvinor.android.karaoke.ui.launch.LaunchViewModel", this.launchViewModelProvider);
            mapBuilder.a.put("io.belvinor.android.karaoke.ui.login.LoginViewModel", this.loginViewModelProvider);
            mapBuilder.a.put("io.belvinor.android.karaoke.ui.match.MatchViewModel", this.matchViewModelProvider);
            mapBuilder.a.put("io.belvinor.android.karaoke.ui.room.music.PlayListViewModel", this.playListViewModelProvider);
            // The empty branch is never taken here, because five entries are always added first.
            return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
        }

        /**
         * Builds a new instance on every call; nothing shares it.
         */
        public final RoomDataSource roomDataSource() {
            return new RoomDataSource(s.I0());
        }
    }

    /**
     * The ids passed here must match the branches in SwitchingProvider.get().
     */
    public AppComponent(h.a.a.c.d.a appModule, AppDependencies dependencies) {
        this.appModule = appModule;
        // each provider is wrapped in a caching provider unless it already is one
        i.a.a gsonFactory = new SwitchingProvider<>(this, 0);
        this.gsonProvider = !(gsonFactory instanceof h.b.a) ? new h.b.a<>(gsonFactory) : gsonFactory;
        i.a.a storageFactory = new SwitchingProvider<>(this, 1);
        this.accountStorageProvider = !(storageFactory instanceof h.b.a) ? new h.b.a<>(storageFactory) : storageFactory;
        i.a.a socketFactory = new SwitchingProvider<>(this, 2);
        this.sessionManagerProvider = !(socketFactory instanceof h.b.a) ? new h.b.a<>(socketFactory) : socketFactory;
        i.a.a holderFactory = new SwitchingProvider<>(this, 3);
        this.analyticsProvider = !(holderFactory instanceof h.b.a) ? new h.b.a<>(holderFactory) : holderFactory;
    }

    @Override // app.activity.ApplicationInjector
    public void injectApplication(KaraokeApplication karaokeApplication) {
        // Each component gets the context from appModule. BaseApplication calls this before
        // super.onCreate.
        karaokeApplication.sentryComponent = new ContextHolder(s.G0(this.appModule));
        karaokeApplication.trackComponent = new FragmentTrackingConfig(s.G0(this.appModule), new ScreenViewFragmentCallbacks());
        karaokeApplication.networkComponent = new NetworkComponentFactory(s.G0(this.appModule));
        karaokeApplication.webSocketComponent = new SocketComponentFactory(s.G0(this.appModule));
        karaokeApplication.appLifecycleComponent = new ActivityStackTracker(s.G0(this.appModule));
    }

    @Override
    public AccountRepository getAccountRepository() {
        // Builds a new repository and data source on every call. Only the account storage
        // underneath is shared.
        return new AccountRepository(new AccountDataSource(this.accountStorageProvider.get(), s.I0()));
    }

    @Override
    public AppConfig getAppConfig() {
        // A new instance on each call, like getCommonDataSource.
        return new AppConfig();
    }

    @Override
    public CommonDataSource getCommonDataSource() {
        return new CommonDataSource();
    }

    @Override
    public ExpiredSessionHandler getExpiredSessionHandler() {
        return new ExpiredSessionHandler(s.G0(this.appModule));
    }

    @Override
    public Gson getGson() {
        return this.gsonProvider.get();
    }

    @Override
    public GsonMessageParser getMessageParser() {
        return new GsonMessageParser(this.gsonProvider.get());
    }

    @Override
    public NetworkComponent getNetworkComponent() {
        Context context = s.G0(this.appModule);
        b0 dispatcher = s.I0();
        j1 mainDispatcher = k.a.b2.l_2.c;
        Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
        // Builds a new NetworkComponent on every call, with the same null check on the main
        // dispatcher as id 2.
        return new NetworkComponent(context, dispatcher, mainDispatcher);
    }

    @Override
    public SocketEventListener getSocketListener() {
        // Same provider the fragments use for helper and socketService.
        return this.sessionManagerProvider.get();
    }

    @Override
    public d0 getScope() {
        return s.H0();
    }

    @Override
    public h.a.a.c.a.b_2 k() {
        // A new service component on each call, all backed by this graph.
        return new ServiceComponentImpl(this.self, null);
    }
}
