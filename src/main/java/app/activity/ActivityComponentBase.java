package app.activity;

import app.launch.di.LauncherActivityEntryPoint;
import app.login.di.LoginActivityEntryPoint;
import app.match.coroutine.MainActivityEntryPoint;

/**
 * Gathers the activity-level interfaces that AppComponent.ActivityComponentImpl implements, with
 * no members of its own.
 */
public abstract class ActivityComponentBase implements h.a.a.c.b.a, h.a.a.c.c.f_2.a, h.a.b.a, LauncherActivityEntryPoint, LoginActivityEntryPoint, MainActivityEntryPoint {
}
