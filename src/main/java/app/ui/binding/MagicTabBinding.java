/*
 * Binds the magic_tab layout: a LinearLayout root holding a tab indicator and a ViewPager. inflate
 * builds the layout with no parent, finds both children and returns the binding. If either child
 * is absent, it throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.belvinor.android.karaoke.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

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
    public static MagicTabBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout params on the root element are not applied, and the root
        // is never attached here.
        View root = inflater.inflate(R.layout.magic_tab, null, false);
        // id is updated before each lookup, so it names whichever view failed. Example: if
        // magicIndicator is found but viewPager is not, id has moved on to R.id.viewPager when the
        // throw below runs.
        int id = R.id.magicIndicator;
        MagicIndicator indicatorView = (MagicIndicator) root.findViewById(id);
        if (indicatorView != null) {
            id = R.id.viewPager;
            ViewPager pagerView = (ViewPager) root.findViewById(id);
            if (pagerView != null) {
                // Reached only when both lookups succeed. The root is cast to LinearLayout.
                return new MagicTabBinding((LinearLayout) root, indicatorView, pagerView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
