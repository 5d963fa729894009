/*
 * Base application that creates the app graph when it is first requested, then injects the
 * application from that graph when the application is created.
 */
package app.activity;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import io.belvinor.android.karaoke.base.KaraokeApplication;

/**
 * Holds the app graph through the component manager, and generatedComponent() returns that graph.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs on the first generatedComponent() call; the manager keeps that
     * AppComponent, so later calls return the same graph.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * The casts require this object to be a KaraokeApplication and the graph to implement
     * ApplicationInjector, which AppComponent does through SingletonComponentBase. If either
     * fails, a ClassCastException is thrown.
     */
    @Override // android.app.Application
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((KaraokeApplication) this);
        super.onCreate();
    }
}
