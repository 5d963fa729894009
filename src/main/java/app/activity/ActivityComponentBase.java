/*
 * Declares the abstract activity-level component type. It joins Hilt's activity component, view
 * model factory and fragment builder entry points with the launcher, login and main activity entry
 * points. ActivityComponentImpl in AppComponent supplies the bodies.
 */
package app.activity;

import app.launch.di.LauncherActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.login.di.LoginActivityEntryPoint;
import app.match.coroutine.MainActivityEntryPoint;

public abstract class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, LauncherActivityEntryPoint, LoginActivityEntryPoint, MainActivityEntryPoint {
}
