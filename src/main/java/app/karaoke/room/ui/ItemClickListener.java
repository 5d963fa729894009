/*
 * Binds one sticker string to a click on its view.
 */
package app.karaoke.room.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
  public final StickerAdapter adapter;
  public final String item;

  public ItemClickListener(StickerAdapter adapter, String item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    // The callback is read from the adapter at click time, so one set after binding is still used;
    // if it is null the click does nothing.
    Function1<String, Unit> onStickerClick = adapter.getOnStickerClick();
    if (onStickerClick != null) {
      onStickerClick.invoke(item);
    }
  }
}
