/*
 * Injects LoginActivity as soon as its context becomes available. It reads and sets the injected
 * flag on the Hilt_LoginActivity base, then casts that base's generated component to
 * LoginActivityEntryPoint and passes the activity in.
 */
package app.login.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.belvinor.android.karaoke.ui.login.Hilt_LoginActivity;
import io.belvinor.android.karaoke.ui.login.LoginActivity;

public class LoginActivityInjector implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginActivityInjector(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Checking and setting the flag means a second context callback does nothing, so injection
        // happens once per activity.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginActivityEntryPoint) activity.generatedComponent()).inject((LoginActivity) activity);
        }
    }
}
