/*
 * Hosts song search for a room: a search box and a result list above two tabs, hot songs and a
 * history tab, paged by a ViewPager with a MagicIndicator title bar. pageName is read in onAttach
 * and matchEvent in onCreateView. Both are handed to each tab through putRoomArgs before the tab
 * is added. onViewCreated wires the result list to SongRankAdapter and routes typing and editor
 * actions to helper listeners given this fragment. It also launches a main-thread data coroutine
 * and an IO track collector in the view's scope.
 */
package app.karaoke.room.songs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.util.bindIndicator
import app.room.util.getMatchEvent
import app.room.util.getPageName
import app.room.util.putRoomArgs
import app.ui.binding.MagicIndicatorPagerBinding
import app.ui.dialog.FragmentTabAdapter
import app.ui.shape.CornerShapes
import app.room.music.adapter.SongRankAdapter
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SongSearchFragment : HiltSongSearchFragment() {

    @JvmField
    var binding: MagicIndicatorPagerBinding? = null

    companion object {
        const val INITIAL_TAB = 0
    }

    val roomViewModel by activityViewModels<KaraokeRoomViewModel>()
    val playListViewModel by viewModels<PlayListViewModel>()
    val adapter by lazy { SongRankAdapter(SearchSongRequestAction(this)) }
    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var matchEvent: MatchEvent
    lateinit var pageName: String

    override fun onAttach(context: Context) {
        // Read before super.onAttach, so pageName is ready before onViewCreated passes it to the
        // tabs.
        pageName =  this.getPageName()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        matchEvent = this.getMatchEvent()
        binding = MagicIndicatorPagerBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rounded background of the search bar
        val searchShape = CornerShapes.roundColorRes(R.color.search_bar_background)
        searchShape.setMaxRadius(8f)
        searchShape.applyTo(binding!!.container)

        // Uses childFragmentManager, so the tab fragments are nested under this fragment rather
        // than the activity.
        val tabAdapter = FragmentTabAdapter<Fragment>(childFragmentManager)
        val hotTab = HotSongsFragment()
        hotTab.putRoomArgs(matchEvent, pageName)
        tabAdapter.addFragment(hotTab, "热门HOT")

        val historyTab = MyHistoryFragment()
        historyTab.putRoomArgs(matchEvent, pageName)
        tabAdapter.addFragment(historyTab, "我唱过的")

        // New tab fragments are built each time the view is created.
        binding!!.viewPager.adapter = tabAdapter

        // Must list the same titles in the same order as the addFragment calls, so that indicator
        // label i names page i.
        val titlesList = listOf("热门HOT", "我唱过的")
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true // 自适应宽度
        commonNavigator.adapter = TitlePagerAdapter(titlesList, this)
        binding!!.magicIndicator.navigator = commonNavigator
        binding!!.magicIndicator.bindIndicator(binding!!.viewPager)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this))

        //리스트끝까지 이동시 페지네이션 작용하도록 설정
        adapter.loadMoreModule.setOnLoadMoreListener(SongSearchLoadMoreListener(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        viewLifecycleOwner.lifecycleScope.launch {
            ChooseMusicDataCoroutine(this@SongSearchFragment).handleData()
        }
        // The view's lifecycleScope ends both coroutines with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            SongSearchTrackCollector(this@SongSearchFragment).collect()
        }
    }
}
