/*
 * Injects MainActivity as soon as its context becomes available. It reads and sets the injected
 * flag on the Hilt_MainActivity base, then casts that base's generated component to
 * MainActivityEntryPoint and passes the activity in.
 */
package app.match.coroutine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.belvinor.android.karaoke.ui.match.Hilt_MainActivity;
import io.belvinor.android.karaoke.ui.match.MainActivity;

public class MainActivityInjector implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityInjector(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Testing and setting the flag first means a repeated context callback injects nothing
        // more.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityEntryPoint) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
