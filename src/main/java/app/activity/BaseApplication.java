package app.activity;

import android.app.Application;

import io.belvinor.android.karaoke.base.KaraokeApplication;

/**
 * Holds the app graph through the component manager, and c() returns that graph.
 */
public abstract class BaseApplication extends Application implements h.a.b.b_2 {
    public final h.a.a.c.c.d componentManager = new h.a.a.c.c.d(new h.a.a.c.c.e() {
    });

    @Override // h.a.b.b_2
    public final Object c() {
        return this.componentManager.c();
    }

    @Override // android.app.Application
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.c()).injectApplication((KaraokeApplication) this);
        super.onCreate();
    }
}
