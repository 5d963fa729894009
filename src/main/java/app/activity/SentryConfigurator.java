package app.activity;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Tags every event with a fixed "Release" environment. Options that are not the Android type throw
 * ClassCastException before this runs.
 */
public final class SentryConfigurator implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public static final SentryConfigurator INSTANCE = new SentryConfigurator();

    @Override // io.sentry.Sentry.OptionsConfiguration
    public final void configure(SentryAndroidOptions options) {
        options.setEnvironment("Release");
    }
}
