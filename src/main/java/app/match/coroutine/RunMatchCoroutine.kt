package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one match attempt through startMatching (Loading first, TimedOut if the attempt fails).
 */
class RunMatchCoroutine(
    private val model: MatchViewModel,
    private val block: suspend () -> Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.startMatching(block)
    }
}
