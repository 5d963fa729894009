package app.login.di;

import io.belvinor.android.karaoke.ui.login.LoginFragment;

/**
 * Cast target for the generated component when injecting LoginFragment.
 */
public interface LoginFragmentEntryPoint {
    void inject(LoginFragment loginFragment);
}
