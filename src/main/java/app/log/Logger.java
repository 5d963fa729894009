package app.log;

public final class Logger {
  public static final Tree[] EMPTY_TREES = new Tree[0];

  /**
   * Fans each call out to every tree. A for-each reads forest once, so replacing the array does
   * not disturb a loop already running.
   */
  public static final Tree proxy = new Tree() {
    @Override
    public void logDebug(String message, Object... args) {
      for (Tree tree : forest) {
        tree.logDebug(message, args);
      }
    }

    @Override
    public void logWarn(String message, Object... args) {
      for (Tree tree : forest) {
        tree.logWarn(message, args);
      }
    }
  };
  /**
   * Starts empty, so the proxy does nothing until trees are installed.
   */
  public static volatile Tree[] forest = EMPTY_TREES;

  /**
   * Sets the tag of the next call on every tree, and returns the proxy to make that call on.
   */
  public static Tree tag(String tag) {
    for (Tree tree : forest) {
      tree.tagHolder.set(tag);
    }
    return proxy;
  }

  /**
   * Logs message under tag: priorities from Log.WARN up as warnings, lower ones as debug.
   */
  public static void log(int priority, String tag, String message) {
    if (priority >= android.util.Log.WARN) {
      tag(tag).logWarn(message);
    } else {
      tag(tag).logDebug(message);
    }
  }

  public static abstract class Tree {
    public final ThreadLocal<String> tagHolder = new ThreadLocal<String>();

    public abstract void logDebug(String message, Object... args);

    public abstract void logWarn(String message, Object... args);

    public void log(String message, Object... args) {
      logDebug(message, args);
    }
  }
}
