package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel

/**
 * The public-room attempt handed to RunMatchCoroutine; it answers whether the match request
 * succeeded.
 */
class MultiRoomMatchCoroutine(
    private val model: MatchViewModel
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = model.matchPublic()
}
