/*
 * Injection hook for LauncherActivity, reached through LauncherActivityInjector's cast of the
 * generated component.
 */
package app.launch.di;

import io.belvinor.android.karaoke.ui.launch.LauncherActivity;

public interface LauncherActivityEntryPoint {
    void inject(LauncherActivity launcherActivity);
}
