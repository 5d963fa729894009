package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one match attempt through startMatching (Loading first, TimedOut if the attempt fails). The
 * completion argument is the compiled lambda's and is unused.
 */
class RunMatchCoroutine(
    private val model: MatchViewModel,
    private val block: suspend () -> Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.startMatching(block)
    }
}
