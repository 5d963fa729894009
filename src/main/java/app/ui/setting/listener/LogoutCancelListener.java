package app.ui.setting.listener;

import android.content.DialogInterface;

/**
 * Stateless, so one shared INSTANCE serves every dialog. Its click does nothing.
 */
public final class LogoutCancelListener implements DialogInterface.OnClickListener {
    public static final LogoutCancelListener INSTANCE = new LogoutCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes on its own.
    }
}
