/*
 * Shared, stateless dialog button listener whose click does nothing; it serves as the leave-room
 * prompt's cancel button.
 */
package app.karaoke.room.ui;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
  public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

  public final void onClick(DialogInterface dialogInterface, int i) {
  }
}
