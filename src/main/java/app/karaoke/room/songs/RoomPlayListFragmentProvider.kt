/*
 * Returns the wrapped fragment, used as the owner producer for viewModels.
 */
package app.karaoke.room.songs

import androidx.fragment.app.Fragment

class RoomPlayListFragmentProvider(private val fragment: Fragment) : ()-> Fragment {

    override fun invoke() = fragment
}
