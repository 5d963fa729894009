/*
 * Binds the magic_indicator_pager layout: a container, a divider, a search input, a list, a tab
 * indicator and a ViewPager. inflate builds the layout, attaches it when asked, then looks up
 * seven ids in a loop and throws for the first one that is absent. The found views are cast by
 * array index into the constructor, which keeps all of them except the search icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.belvinor.android.karaoke.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The second argument and the root are both ConstraintLayouts, so swapping them at the call
     * site compiles and exchanges root with container.
     */
    public MagicIndicatorPagerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout constraintLayout,
                                      @NonNull View dividerView,
                                      @NonNull EditText inputView,
                                      @NonNull ImageView searchIcon,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull MagicIndicator indicatorView,
                                      @NonNull ViewPager pagerView) {
        root = rootView;
        container = constraintLayout;
        // divider holds the dividerView argument, which is typed only as View.
        divider = dividerView;
        searchInput = inputView;
        // searchIcon, the fifth argument, has no field, so recyclerView comes from the sixth
        // argument.
        this.recyclerView = recyclerView;
        magicIndicator = indicatorView;
        viewPager = pagerView;
    }

    @NonNull
    public static MagicIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_indicator_pager, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The order of this array fixes what each views index holds, and the constructor call
        // below reads those indexes. Example: views[3] is the ivSearch view, which becomes the
        // unstored searchIcon argument, and views[4] is the RecyclerView. Reordering ids without
        // changing the indexes below throws ClassCastException or mixes up fields.
        int[] ids = {R.id.container, R.id.divider, R.id.searchInput, R.id.ivSearch, R.id.recyclerView,
                R.id.magicIndicator, R.id.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // The loop stops at the first null, so the exception names only the earliest missing
            // id in array order, even if later ids are missing too.
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each element is cast to its constructor parameter type. views[1] needs no cast, because
        // dividerView is typed only as View.
        return new MagicIndicatorPagerBinding((ConstraintLayout) root, (ConstraintLayout) views[0], views[1],
                (EditText) views[2], (ImageView) views[3], (RecyclerView) views[4], (MagicIndicator) views[5],
                (ViewPager) views[6]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
