/*
 * Hosts a three-page ViewPager of song lists inside a rounded white panel, with a tab bar above
 * it. onCreateView reads the room's match event and page name before inflating. The lazily built
 * child fragments copy both into their own arguments on first access, so they must not be touched
 * before onCreateView. onViewCreated links the tab titles to the pager, then adds a page listener
 * that skips its first selection and passes later ones to the KaraokeRoomViewModel. That view
 * model is scoped to the activity, so its state outlives this fragment's view.
 */
package app.room.music.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.karaoke.room.songs.RoomPlayListFragment
import app.karaoke.room.songs.SongSearchFragment
import app.karaoke.room.songs.SungSongsFragment
import app.room.util.bindIndicator
import app.room.util.getMatchEvent
import app.room.util.getPageName
import app.room.util.putRoomArgs
import app.ui.binding.MagicTabBinding
import app.ui.dialog.FragmentTabAdapter
import app.ui.shape.CornerShapes
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RoomMusicFragment : HiltRoomMusicFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * onViewCreated asserts it is non-null.
     */
    @JvmField
    var binding: MagicTabBinding? = null
    internal val viewModel by activityViewModels<KaraokeRoomViewModel>()

    private lateinit var matchEvent: MatchEvent
    private lateinit var pageName: String

    /**
     * First accessed in onViewCreated; building it any earlier would throw, because matchEvent and
     * pageName are lateinit.
     */
    private val sungFragment by lazy {
        SungSongsFragment().apply {
            putRoomArgs(this@RoomMusicFragment.matchEvent, this@RoomMusicFragment.pageName)
        }
    }
    private val playlistFragment by lazy {
        RoomPlayListFragment().apply {
            putRoomArgs(this@RoomMusicFragment.matchEvent, this@RoomMusicFragment.pageName)
        }
    }
    private val orderFragment by lazy {
        SongSearchFragment().apply {
            putRoomArgs(this@RoomMusicFragment.matchEvent, this@RoomMusicFragment.pageName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These must be set before any child fragment is built, since the lazy initializers read
        // both fields.
        matchEvent = this.getMatchEvent()
        pageName = this.getPageName()
        return MagicTabBinding.inflate(layoutInflater).also { this.binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Swallow clicks so they do not reach the views underneath
        binding.root.setOnClickListener { }
        val background = CornerShapes.roundColor(Color.WHITE).apply {
            corners = 3
            setMaxRadius(20F)
        }
        background.applyTo(binding.root)

        binding.magicIndicator.apply {
            navigator = CommonNavigator(requireContext()).apply {
                isAdjustMode = true
                // The titles follow the order in which pages are added to the pager below, so tab
                // index i selects page i.
                adapter = TabTitleAdapter(listOf("唱过的", "歌单", "点歌"), owner = this@RoomMusicFragment)
            }
            bindIndicator(binding.viewPager)
        }
        binding.viewPager.apply {
            // childFragmentManager ties the pages to this fragment, so they are removed along with
            // it.
            adapter = FragmentTabAdapter<Fragment>(childFragmentManager).apply {
                addFragment(sungFragment, "唱过的")
                addFragment(playlistFragment, "歌单")
                addFragment(orderFragment, "点歌")
            }
            // The flag is boxed so the listener can clear it. The listener is added before
            // currentItem is set, so that first selection reaches it and is ignored.
            val skipInitialSelect = Ref.BooleanRef().apply { element = true }
            addOnPageChangeListener(TabPageChangeListener(skipInitialSelect, owner = this@RoomMusicFragment))
            // With three pages, a limit of two or more keeps every page attached whichever one is
            // selected, so swiping never destroys one.
            offscreenPageLimit = 3
            // Opens on the middle page, not on page 0.
            currentItem = 1
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
