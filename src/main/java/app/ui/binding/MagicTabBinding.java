package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds only an indicator and a ViewPager inside a LinearLayout. Connecting the indicator to the
 * pager happens outside this class.
 */
public final class MagicTabBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    public MagicTabBinding(@NonNull LinearLayout rootView,
                           @NonNull MagicIndicator indicatorView,
                           @NonNull ViewPager pagerView) {
        root = rootView;
        magicIndicator = indicatorView;
        viewPager = pagerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
