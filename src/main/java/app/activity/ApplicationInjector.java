/*
 * Contract for filling a KaraokeApplication's fields from the app graph.
 */
package app.activity;

import io.belvinor.android.karaoke.base.KaraokeApplication;

public interface ApplicationInjector {
    void injectApplication(KaraokeApplication karaokeApplication);
}
