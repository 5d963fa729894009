/*
 * Wires the app's objects together into one graph. AppComponent keeps four cached app-wide objects
 * (Gson, account storage, socket service and storage holder), built lazily through one id-switched
 * SwitchingProvider, and its getters build most other objects fresh on each call. The nested
 * components form a chain: retainedComponentBuilder() yields a retained component, which builds
 * activity components, which build fragment components and, through the view model factory, view
 * model components. Each child keeps references to its parents, so fragment injection can reach
 * the app-wide providers and the activity. View models are looked up by class name, so the name
 * set and the map keys must stay in step.
 */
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
import app.karaoke.room.songs.RoomPlayListFragment;
import app.karaoke.room.songs.HotSongsFragment;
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

import app.launch.di.CoroutineUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppComponent extends SingletonComponentBase {
    /**
     * Each provider here is wrapped in DoubleCheck by the constructor, so it yields one instance
     * per AppComponent, created on the first get() and returned on every later call.
     */
    public Provider<AccountStorage> accountStorageProvider;
    /**
     * Supplies the application context; every provider and getter here that needs a context reads
     * it through ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    public final ApplicationContextModule appModule;
    public Provider<AccountStorageHolder> accountStorageHolderProvider;
    public Provider<Gson> gsonProvider;
    /**
     * The same object as this; retainedComponentBuilder() hands it to each retained component
     * builder.
     */
    public final AppComponent self = this;
    public Provider<SocketServiceImpl> socketServiceProvider;

    /**
     * Activity-level component: keeps its activity, the retained component and the app graph, and
     * passes them on to fragment and view model builders.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ActivityComponentImpl self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final Activity activity;

        public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Resolves the Application from the module's context; requireNonNull turns a null
            // result into a NullPointerException with the message below, before the factory is
            // built.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These class names must match the keys in ViewModelComponentImpl.getHiltViewModelMap().
            // A view model not listed in both places cannot be looked up.
            ArrayList viewModelNames = new ArrayList(5);
            viewModelNames.add("io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel");
            viewModelNames.add("io.belvinor.android.karaoke.ui.launch.LaunchViewModel");
            viewModelNames.add("io.belvinor.android.karaoke.ui.login.LoginViewModel");
            viewModelNames.add("io.belvinor.android.karaoke.ui.match.MatchViewModel");
            viewModelNames.add("io.belvinor.android.karaoke.ui.room.music.PlayListViewModel");
            // With five names the ternary takes its last branch, an unmodifiable HashSet, so a
            // duplicated name would collapse into one entry; empty and one-name lists get the
            // fixed empty and singleton sets. Each call builds a new set and a new view model
            // builder tied to this activity's retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, (Set) (viewModelNames.isEmpty() ? Collections.emptySet() : viewModelNames.size() == 1 ? Collections.singleton(viewModelNames.get(0)) : Collections.unmodifiableSet(new HashSet(viewModelNames))), new ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedComponent));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes itself so fragment components can reach this activity, for example to build
            // their LoadingDialogs.
            return new FragmentComponentBuilderImpl(this.appComponent, this.activityRetainedComponent, this.self);
        }

        /**
         * Activity injection sets no fields on any of the three activities.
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

    /**
     * Builder for ActivityComponentImpl. build() passes on whatever activity() last stored, or
     * null if activity() was never called, so activity() is expected first.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponentImpl(this.appComponent, this.activityRetainedComponent, this.activity);
        }
    }

    /**
     * Activity-retained component: owns one cached retained lifecycle and creates activity
     * builders that share it.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponentImpl self = this;
        public final AppComponent appComponent;
        public Provider<ActivityRetainedLifecycle> provider;

        /**
         * Ignores its arguments and id. Every get() builds a new
         * ActivityRetainedComponentManager.Lifecycle.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
            }

            @Override // javax.inject.Provider
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }

        public ActivityRetainedComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            Provider lifecycleFactory = new SwitchingProvider<>(appComponent, this, 0);
            // Wrapped once per retained component, so getActivityRetainedLifecycle() always asks
            // the same provider field.
            this.provider = !(lifecycleFactory instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleFactory) : lifecycleFactory;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder, and all of them share this retained component and
            // its single lifecycle.
            return new ActivityComponentBuilderImpl(this.appComponent, this.self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // DoubleCheck keeps the first Lifecycle built and returns it on every later call, so
            // all activity components of this retained component see one lifecycle. A new retained
            // component gets a new one.
            return this.provider.get();
        }
    }

    /**
     * Builder for FragmentComponentImpl. build() passes the stored fragment, or null if fragment()
     * was never called.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityComponentImpl activityComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Fragment fragment;

        public FragmentComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(this.appComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    /**
     * Fragment-level component: injection writes fields straight into fragment instances, taking
     * cached objects from the app graph and the activity from the owning activity component.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponent appComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragments look up view models with the same name set
            // and the same kind of builder as their activity.
            return this.activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(LoginFragment loginFragment) {
        }

        @Override
        public void inject(MatchFragment matchFragment) {
            // MatchFragment, RoomPlayListFragment and KaraokeRoomFragment all take their socket
            // object from socketServiceProvider, so they share whatever it yields.
            matchFragment.socketService = this.appComponent.socketServiceProvider.get();
            // A new LoadingDialog on each injection, built on the activity of the owning activity
            // component.
            matchFragment.connectionDialog = new LoadingDialog(this.activityComponent.activity);
        }

        @Override
        public void inject(RoomMusicFragment roomMusicFragment) {
        }

        @Override
        public void inject(HotSongsFragment hotSongsFragment) {
        }

        @Override
        public void inject(RoomPlayListFragment roomPlayListFragment) {
            roomPlayListFragment.helper = this.appComponent.socketServiceProvider.get();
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
            // getAccountRepository() builds a new repository on each call, but its AccountStorage
            // is the shared cached one.
            settingFragment.accountRepository = this.appComponent.getAccountRepository();
        }

        @Override
        public void inject(KaraokeRoomFragment karaokeRoomFragment) {
            // accountStorageHolder gets the AccountStorageHolder from accountStorageHolderProvider.
            // loadingDialog is set to a LoadingDialog.
            karaokeRoomFragment.accountStorageHolder = this.appComponent.accountStorageHolderProvider.get();
            karaokeRoomFragment.socketService = this.appComponent.socketServiceProvider.get();
            karaokeRoomFragment.loadingDialog = new LoadingDialog(this.activityComponent.activity);
        }
    }

    /**
     * Each build() creates a separate retained component, with its own lifecycle, over the same
     * app graph.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(this.appComponent);
        }
    }

    /**
     * Id-switched factory for the four app-wide objects; the id is fixed at construction and
     * matched in get(). Without the wrapper each get() builds a new object, so the caching comes
     * only from the DoubleCheck wrapping in the AppComponent constructor.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override // javax.inject.Provider
        public T get() {
            int id = this.id;
            if (id == 0) {
                // Id 0: after caching, this one Gson is shared by account storage, getGson() and
                // getMessageParser().
                return (T) new Gson();
            }
            // Ids other than 1 are handled in this branch; id 1 falls through to the else branch
            // at the end.
            if (id != 1) {
                if (id == 2) {
                    // Id 2: the socket service runs on the application scope with the IO and main
                    // dispatchers. A null main dispatcher fails at requireNonNull before the
                    // service is built.
                    CoroutineScope scope = CoroutineUtils.applicationScope();
                    CoroutineDispatcher dispatcher = CoroutineUtils.ioDispatcher();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new SocketServiceImpl(scope, dispatcher, mainDispatcher);
                } else if (id == 3) {
                    // Id 3: wraps the cached AccountStorage, so the holder and
                    // getAccountRepository() see the same storage object.
                    return (T) new AccountStorageHolder(this.appComponent.accountStorageProvider.get());
                } else {
                    // Any id other than 0 to 3 ends here; the constructor creates only these four.
                    throw new AssertionError(this.id);
                }
            } else {
                // Id 1: builds account storage over a DataStore taken from the application
                // context, using the cached Gson. Gson is created first if it has not been
                // already.
                AppComponent component = this.appComponent;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                Gson gson = component.gsonProvider.get();
                DataStore store = DataStoreHolder.INSTANCE.getDataStore(context);
                return (T) new AccountStorageImpl(store, gson);
            }
        }
    }

    /**
     * Builder for ViewModelComponentImpl. build() passes the stored handle, or null if
     * savedStateHandle() was not called.
     */
    public static final class ViewModelComponentBuilderImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public SavedStateHandle savedStateHandle;

        public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent, this.savedStateHandle);
        }
    }

    /**
     * View-model component: maps each view model class name to a provider, and each provider
     * assembles its view model from freshly built data sources.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public Provider<KaraokeRoomViewModel> karaokeRoomViewModelProvider;
        public Provider<LaunchViewModel> launchViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<MatchViewModel> matchViewModelProvider;
        public Provider<PlayListViewModel> playListViewModelProvider;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final AppComponent appComponent;
        public final ViewModelComponentImpl self = this;

        /**
         * Id-switched view model factory; ids 0 to 4 match the five providers set in the
         * constructor below.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponent;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.viewModelComponent = viewModelComponentImpl;
                this.id = id;
            }

            @Override // javax.inject.Provider
            public T get() {
                int id = this.id;
                if (id == 0) {
                    // roomDataSource() is called twice, so the view model and its
                    // GetMessagesUseCase hold separate RoomDataSource instances.
                    return (T) new KaraokeRoomViewModel(this.viewModelComponent.roomDataSource(), new GetMessagesUseCase(this.viewModelComponent.roomDataSource()));
                }
                if (id == 1) {
                    return (T) new LaunchViewModel(new AccountRepositoryHolder(this.viewModelComponent.appComponent.getAccountRepository()));
                }
                if (id == 2) {
                    // Each use case gets its own AccountRepository from getAccountRepository().
                    // Both repositories share the cached AccountStorage and both use the IO
                    // dispatcher.
                    return (T) new LoginViewModel(new LoginUseCase(this.viewModelComponent.appComponent.getAccountRepository(), CoroutineUtils.ioDispatcher()), new ClearUserDataUseCase(this.viewModelComponent.appComponent.getAccountRepository(), CoroutineUtils.ioDispatcher()));
                } else if (id == 3) {
                    // Each use case gets its own RoomRepository, and each of those wraps its own
                    // RoomDataSource.
                    return (T) new MatchViewModel(new MatchPublicUseCase(new RoomRepository(this.viewModelComponent.roomDataSource())), new MatchOneOnOneUseCase(new RoomRepository(this.viewModelComponent.roomDataSource())));
                } else if (id == 4) {
                    return (T) new PlayListViewModel(this.viewModelComponent.roomDataSource());
                } else {
                    // Reached only for a provider created with an id outside 0 to 4.
                    throw new AssertionError(this.id);
                }
            }
        }

        /**
         * These providers are not wrapped, so every lookup through getHiltViewModelMap() builds a
         * fresh view model.
         */
        public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.karaokeRoomViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.launchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 1);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 2);
            this.matchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 3);
            this.playListViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 4);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Capacity 5 matches the five entries. The keys must match the name set in
            // ActivityComponentImpl.getHiltInternalFactoryFactory().
            MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(5);
            mapBuilder.put("io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel", (Provider) this.karaokeRoomViewModelProvider);
            mapBuilder.put("io.belvinor.android.karaoke.ui.launch.LaunchViewModel", (Provider) this.launchViewModelProvider);
            mapBuilder.put("io.belvinor.android.karaoke.ui.login.LoginViewModel", (Provider) this.loginViewModelProvider);
            mapBuilder.put("io.belvinor.android.karaoke.ui.match.MatchViewModel", (Provider) this.matchViewModelProvider);
            mapBuilder.put("io.belvinor.android.karaoke.ui.room.music.PlayListViewModel", (Provider) this.playListViewModelProvider);
            // Each call builds a new map, but it reuses the same five provider objects held in the
            // fields.
            return mapBuilder.build();
        }

        public final RoomDataSource roomDataSource() {
            // Not cached: each call returns a new RoomDataSource on the IO dispatcher.
            return new RoomDataSource(CoroutineUtils.ioDispatcher());
        }
    }

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // each provider is wrapped in a caching provider unless it already is one
        Provider gsonFactory = new SwitchingProvider<>(this, 0);
        // A new SwitchingProvider is never a DoubleCheck, so each of the four takes the wrapping
        // branch. Because get() is lazy, gsonProvider, which id 1 reads, only has to be assigned
        // before the first get().
        this.gsonProvider = !(gsonFactory instanceof DoubleCheck) ? DoubleCheck.provider(gsonFactory) : gsonFactory;
        Provider storageFactory = new SwitchingProvider<>(this, 1);
        this.accountStorageProvider = !(storageFactory instanceof DoubleCheck) ? DoubleCheck.provider(storageFactory) : storageFactory;
        Provider socketFactory = new SwitchingProvider<>(this, 2);
        this.socketServiceProvider = !(socketFactory instanceof DoubleCheck) ? DoubleCheck.provider(socketFactory) : socketFactory;
        Provider holderFactory = new SwitchingProvider<>(this, 3);
        this.accountStorageHolderProvider = !(holderFactory instanceof DoubleCheck) ? DoubleCheck.provider(holderFactory) : holderFactory;
    }

    @Override // app.activity.ApplicationInjector
    public void injectApplication(KaraokeApplication karaokeApplication) {
        // Each of the five fields gets a new object built around the application context from
        // appModule; nothing assigned here is cached.
        karaokeApplication.sentryComponent = new ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        karaokeApplication.trackComponent = new FragmentTrackingConfig(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule), new ScreenViewFragmentCallbacks());
        karaokeApplication.networkComponent = new NetworkComponentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        karaokeApplication.webSocketComponent = new SocketComponentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        karaokeApplication.appLifecycleComponent = new ActivityStackTracker(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
    }

    @Override
    public AccountRepository getAccountRepository() {
        // Builds a new repository and data source on each call, over the shared cached
        // AccountStorage.
        return new AccountRepository(new AccountDataSource(this.accountStorageProvider.get(), CoroutineUtils.ioDispatcher()));
    }

    @Override
    public AppConfig getAppConfig() {
        // Not cached; each call returns a new AppConfig, and getCommonDataSource() below likewise
        // returns a new data source.
        return new AppConfig();
    }

    @Override
    public CommonDataSource getCommonDataSource() {
        return new CommonDataSource();
    }

    @Override
    public ExpiredSessionHandler getExpiredSessionHandler() {
        // Built fresh on each call around the application context.
        return new ExpiredSessionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
    }

    @Override
    public Gson getGson() {
        // Returns the one cached Gson.
        return this.gsonProvider.get();
    }

    @Override
    public GsonMessageParser getMessageParser() {
        // Returns a new parser on each call, and every parser shares the cached Gson.
        return new GsonMessageParser(this.gsonProvider.get());
    }

    @Override
    public NetworkComponent getNetworkComponent() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule);
        CoroutineDispatcher dispatcher = CoroutineUtils.ioDispatcher();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Returns a new NetworkComponent on each call; if the main dispatcher is null,
        // requireNonNull throws before construction.
        Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return new NetworkComponent(context, dispatcher, mainDispatcher);
    }

    @Override
    public SocketEventListener getSocketListener() {
        // The same cached SocketServiceImpl that fragments receive as socketService, returned here
        // as a SocketEventListener.
        return this.socketServiceProvider.get();
    }

    @Override
    public CoroutineScope getScope() {
        // The same application scope the socket service was built with.
        return CoroutineUtils.applicationScope();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new retained component builder on each call, all backed by this graph.
        return new ActivityRetainedComponentBuilderImpl(this.self);
    }
}
