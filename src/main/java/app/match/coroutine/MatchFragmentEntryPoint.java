/*
 * Injection hook for MatchFragment, reached through MatchFragmentBase's cast of the generated
 * component.
 */
package app.match.coroutine;

import io.belvinor.android.karaoke.ui.match.MatchFragment;

public interface MatchFragmentEntryPoint {
    void inject(MatchFragment matchFragment);
}
