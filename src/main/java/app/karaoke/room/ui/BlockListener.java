package app.karaoke.room.ui;

import j.o.b.a;

/**
 * Only stores the block; nothing in this class reads it.
 */
public final class BlockListener implements g.c.a.b.i_2.d {
  public final a block;

  public BlockListener(a block) {
    this.block = block;
  }
}
