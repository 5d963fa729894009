/*
 * Binds the magic_pager_input layout: a text input, a tab indicator, a sticker icon and a
 * ViewPager inside a ConstraintLayout root. inflate builds the layout, attaches it when asked and
 * calls bind. bind looks up six children and passes them to the constructor by position. The
 * constructor stores four of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.belvinor.android.karaoke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Exposes the text input, indicator, icon and pager. The frameLayout and panelLayout arguments
 * have no field, so they cannot be reached through this binding.
 */
public final class MagicPagerInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments map by position. The frameLayout and panelLayout slots receive the flInput and
     * llPanel views that bind finds.
     */
    public MagicPagerInputBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull EditText inputView,
                                  @NonNull FrameLayout frameLayout,
                                  @NonNull MagicIndicator indicatorView,
                                  @NonNull ImageView stickerIcon,
                                  @NonNull LinearLayout panelLayout,
                                  @NonNull ViewPager pagerView) {
        root = rootView;
        etInput = inputView;
        indicator = indicatorView;
        // ivSticker holds stickerIcon, the fifth argument.
        ivSticker = stickerIcon;
        // viewPager takes the last argument. Linking it to indicator is left to the caller.
        viewPager = pagerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MagicPagerInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_pager_input, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicPagerInputBinding bind(@NonNull View rootView) {
        // Each findViewById call takes its return type from the matching constructor parameter, so
        // the cast happens here. Example: moving the R.id.ivSticker line into the indicator slot
        // throws ClassCastException at this call. The root is cast to ConstraintLayout in the same
        // way.
        return new MagicPagerInputBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.etInput),
                rootView.findViewById(R.id.flInput),
                rootView.findViewById(R.id.indicator),
                rootView.findViewById(R.id.ivSticker),
                rootView.findViewById(R.id.llPanel),
                rootView.findViewById(R.id.viewPager));
    }

}
