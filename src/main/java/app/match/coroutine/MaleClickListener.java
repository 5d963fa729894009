/*
 * Click handler for the male choice: it dismisses the AlertDialog, then passes
 * Gender.Male.INSTANCE to the GenderDialog host's block.
 */
package app.match.coroutine;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MaleClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final GenderDialog host;

    public MaleClickListener(AlertDialog dialog, GenderDialog host) {
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the callback runs, so it is already closing when the
        // choice is delivered.
        dialog.dismiss();
        host.getBlock().invoke(Gender.Male.INSTANCE);
    }
}
