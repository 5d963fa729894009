/*
 * Binds the swipe_refresh layout, whose root is itself a SwipeRefreshLayout holding a
 * RecyclerView. inflate builds the layout, attaches it when asked and checks that the list exists,
 * throwing with its resource name if it does not. The binding is then built with the root in both
 * the root and swipeRefresh slots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class SwipeRefreshBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The first and third arguments are both SwipeRefreshLayouts, so the compiler cannot catch
     * them being swapped.
     */
    public SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SwipeRefreshLayout swipeRefresh) {
        root = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_refresh, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for addView.
            parent.addView(root);
        }
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
        if (recyclerView == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The refresh layout is the root itself rather than a looked-up child, so root and
        // swipeRefresh always refer to the same object.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) root;
        return new SwipeRefreshBinding((SwipeRefreshLayout) root, recyclerView, swipeRefresh);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
