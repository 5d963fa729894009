package app.match.coroutine;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MaleClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final GenderDialog host;

    public MaleClickListener(AlertDialog dialog, GenderDialog host) {
        this.dialog = dialog;
        this.host = host;
    }

    /**
     * Dismisses the dialog before reporting Gender.Male to the host's block, so the dialog is
     * already closed if the callback fails.
     */
    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        GenderDialog host = this.host;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(host, "this$0");
        dialog.dismiss();
        host.getBlock().invoke(Gender.Male.INSTANCE);
    }
}
