package app.karaoke.room.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final StickerAdapter adapter;
  public final String item;

  public ItemClickListener(StickerAdapter adapter, String item) {
    this.adapter = adapter;
    this.item = item;
  }

  /**
   * item is fixed at construction, so each row reports its own sticker. Nothing happens while
   * onStickerClick is null.
   */
  public final void onClick(View view) {
    StickerAdapter this_with = this.adapter;
    String item = this.item;
    j.o.c.j_2.e(this_with, "this$0");
    j.o.c.j_2.e(item, "$item");
    j.o.b.l_2 onStickerClick = this_with.onStickerClick;
    if (onStickerClick != null) {
      onStickerClick.i (item);
    }
  }
}
