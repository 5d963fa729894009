/*
 * Injects LauncherActivity as soon as the activity's context is available. It is registered as an
 * OnContextAvailableListener on the Hilt_LauncherActivity base, whose injected flag it reads and
 * sets. It then casts that base's generated component to LauncherActivityEntryPoint and passes the
 * activity to it.
 */
package app.launch.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.belvinor.android.karaoke.ui.launch.Hilt_LauncherActivity;
import io.belvinor.android.karaoke.ui.launch.LauncherActivity;

public class LauncherActivityInjector implements OnContextAvailableListener {
    public final Hilt_LauncherActivity activity;

    public LauncherActivityInjector(Hilt_LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated context callback leaves the activity
        // injected only once.
        if (!activity.injected) {
            activity.injected = true;
            ((LauncherActivityEntryPoint) activity.generatedComponent()).inject((LauncherActivity) activity);
        }
    }
}
