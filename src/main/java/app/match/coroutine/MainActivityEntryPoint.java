/*
 * Injection hook for MainActivity, reached through MainActivityInjector's cast of the generated
 * component.
 */
package app.match.coroutine;

import io.belvinor.android.karaoke.ui.match.MainActivity;

public interface MainActivityEntryPoint {
    void inject(MainActivity mainActivity);
}
