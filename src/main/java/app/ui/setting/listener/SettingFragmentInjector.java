package app.ui.setting.listener;

import io.belvinor.android.karaoke.ui.setting.SettingFragment;

/** Injects the dependencies of a {@link SettingFragment}. */
public interface SettingFragmentInjector {
    /**
     * generatedComponent() must implement this, or the cast in BaseSettingFragment throws
     * ClassCastException.
     */
    void injectFragment(SettingFragment settingFragment);
}
