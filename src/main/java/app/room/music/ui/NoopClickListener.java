/*
 * Stateless click listener that ignores clicks; INSTANCE is a single shared copy to reuse.
 */
package app.room.music.ui;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View view) {
        // The click does nothing.
    }
}
