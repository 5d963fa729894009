package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The one-on-one button's coroutine: it only asks for the gender (matchOneOnOne sends Idle). The
 * completion argument is the compiled lambda's and is unused.
 */
class StartMatchCoroutine(
    private val model: MatchViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.matchOneOnOne()
    }
}
