/*
 * Passes the same window insets, unchanged, to every direct child of a view group, then returns
 * them unconsumed to the caller.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetsDispatcher implements View.OnApplyWindowInsetsListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final InsetsDispatcher INSTANCE = new InsetsDispatcher();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // A view that is not a group gets nothing dispatched, but its insets are still returned.
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                int index = 0;
                // Visits indices 0 to childCount minus 1: with three children it dispatches to 0,
                // 1 and 2, then breaks once nextIndex reaches 3.
                while (true) {
                    int nextIndex = index + 1;
                    View child = viewGroup.getChildAt(index);
                    child.dispatchApplyWindowInsets(windowInsets);
                    if (nextIndex >= childCount) {
                        break;
                    }
                    index = nextIndex;
                }
            }
        }
        return windowInsets;
    }
}
