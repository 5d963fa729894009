/*
 * Handles editor actions from the song search input: on the search action it hides the soft
 * keyboard, and it reports every action as handled.
 */
package app.karaoke.room.songs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.MagicIndicatorPagerBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SongSearchFragment fragment;

    public SearchEditorActionListener(SongSearchFragment songSearchFragment) {
        this.fragment = songSearchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SongSearchFragment songSearchFragment = this.fragment;
        // 3 is the IME search action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MagicIndicatorPagerBinding binding = songSearchFragment.binding;
            // The binding must exist when the action fires; checkNotNull throws on null.
            Intrinsics.checkNotNull(binding);
            KeyboardUtils.hideSoftInput(binding.searchInput);
        }
        // True even for other action ids, so the editor's own handling of them does not run.
        return true;
    }
}
