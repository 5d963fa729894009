package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel
import kotlin.coroutines.Continuation

/**
 * The public-room attempt handed to RunMatchCoroutine; it answers whether the match request
 * succeeded. The completion argument is the compiled lambda's and is unused.
 */
class MultiRoomMatchCoroutine(
    private val model: MatchViewModel,
    completion: Continuation<*>?
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = model.matchPublic()
}
