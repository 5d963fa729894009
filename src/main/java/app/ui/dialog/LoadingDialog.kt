/*
 * Wraps a loading AlertDialog that is built from the layout on first show, with a transparent
 * window background and no dismissal on outside touch.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.R

class LoadingDialog(val context: Context) {
    val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .setView(R.layout.loading_dialog_layout)
            .create().apply {
            setCanceledOnTouchOutside(false)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show(){
        dialog.show()
    }
}
