/*
 * Holds the root LinearLayout of layout item_text_system with its avatar, nickname and message
 * views, looked up once by bind so callers skip repeated findViewById calls.
 */
package io.belvinor.android.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

/**
 * The views of layout item_text_system.
 */
public final class ItemTextSystemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvMsg;

    private ItemTextSystemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvMsg = tvMsg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts rootView to LinearLayout, so any other root type throws ClassCastException; the
     * findViewById results go in unchecked, so the layout needs all three ids or that field is
     * null.
     */
    @NonNull
    public static ItemTextSystemBinding bind(@NonNull View rootView) {
        return new ItemTextSystemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ivAvatar),
                rootView.findViewById(R.id.tvNickname),
                rootView.findViewById(R.id.tvMsg));
    }
}
