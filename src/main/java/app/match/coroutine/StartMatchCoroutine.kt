package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The one-on-one button's coroutine: it only asks for the gender (matchOneOnOne sends Idle).
 */
class StartMatchCoroutine(
    private val model: MatchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.matchOneOnOne()
    }
}
