package app.ui.setting.listener;

import android.content.DialogInterface;

/**
 * Stateless, so one shared INSTANCE is reused. Its click handler has no effect.
 */
public final class SettingCancelListener implements DialogInterface.OnClickListener {
    public static final SettingCancelListener INSTANCE = new SettingCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes on its own.
    }
}
