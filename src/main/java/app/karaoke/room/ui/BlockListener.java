package app.karaoke.room.ui;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Runs the block once the permission is granted; a denial does nothing.
 */
public final class BlockListener implements PermissionUtils.SimpleCallback {
  public final Function0<Unit> block;

  public BlockListener(Function0<Unit> block) {
    this.block = block;
  }

  @Override
  public void onGranted() {
    block.invoke();
  }

  @Override
  public void onDenied() {
  }
}
