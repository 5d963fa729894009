package app.match.coroutine;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.R;
import io.belvinor.android.karaoke.ui.match.MatchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MatchNavigateClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchNavigateClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * findNavController throws unless the fragment sits inside a NavHostFragment, so this click
     * only works on a hosted MatchFragment.
     */
    @Override
    public final void onClick(View view) {
        MatchFragment matchFragment = this.fragment;
        int ignored = MatchFragment.e;
        Intrinsics.checkNotNullParameter(matchFragment, "this$0");
        Intrinsics.checkNotNullParameter(matchFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(matchFragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_matchFragment_to_userFragment, null);
    }
}
