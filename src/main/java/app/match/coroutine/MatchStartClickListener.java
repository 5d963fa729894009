package app.match.coroutine;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.match.MatchFragment;
import io.belvinor.android.karaoke.ui.match.MatchViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MatchStartClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchStartClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click launches a new StartMatchCoroutine with the view model; no check is made here for
     * a match already starting.
     */
    @Override
    public final void onClick(View view) {
        MatchFragment matchFragment = this.fragment;
        int ignored = MatchFragment.e;
        Intrinsics.checkNotNullParameter(matchFragment, "this$0");
        MatchViewModel model = matchFragment.getViewModel();
        Objects.requireNonNull(model);
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null,
                new StartMatchCoroutine(model, null), 3, null);
    }
}
