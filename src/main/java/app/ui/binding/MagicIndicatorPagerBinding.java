package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wraps a tab indicator, a ViewPager and a search field. Nothing here links the indicator to the
 * pager, so callers connect them.
 */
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

    public MagicIndicatorPagerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout constraintLayout,
                                      @NonNull View titleView,
                                      @NonNull EditText inputView,
                                      @NonNull ImageView statusIcon,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull MagicIndicator indicatorView,
                                      @NonNull ViewPager pagerView) {
        root = rootView;
        container = constraintLayout;
        // divider holds the titleView argument, which is typed only as View.
        divider = titleView;
        searchInput = inputView;
        // statusIcon, the fifth argument, has no field, so recyclerView comes from the sixth
        // argument.
        this.recyclerView = recyclerView;
        magicIndicator = indicatorView;
        viewPager = pagerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
