/*
 * Injection hook for LoginActivity, reached through LoginActivityInjector's cast of the generated
 * component.
 */
package app.login.di;

import io.belvinor.android.karaoke.ui.login.LoginActivity;

public interface LoginActivityEntryPoint {
    void inject(LoginActivity loginActivity);
}
