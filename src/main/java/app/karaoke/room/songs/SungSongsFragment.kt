/*
 * Shows the songs already sung in a room as a list with pull to refresh and load more, using
 * SongTitleAdapter, which takes no request action. pageName is read in onAttach and matchEvent in
 * onCreateView. onViewCreated then loads the room's history by matchEvent.roomId, wires the list
 * and its callbacks to helpers given this fragment, and starts three collectors in the view's
 * scope. binding is non-null only between onCreateView and onDestroyView.
 */
package app.karaoke.room.songs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.util.getMatchEvent
import app.room.util.getPageName
import app.room.music.adapter.SongTitleAdapter
import app.ui.binding.SwipeRefreshBinding
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 已唱歌曲Fragment
 */
class SungSongsFragment : HiltSungSongsFragment() {
    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view alive.
     */
    var binding: SwipeRefreshBinding? = null
    val roomViewModel by activityViewModels<KaraokeRoomViewModel>()
    val playListViewModel by viewModels<PlayListViewModel>()
    val adapter by lazy { SongTitleAdapter() }
    /**
     * Must be set in onCreateView before onViewCreated reads roomId, or that access throws.
     */
    lateinit var matchEvent: MatchEvent
    /**
     * Nullable here, unlike the lateinit pageName in SongSearchFragment, though onAttach sets it
     * before any view exists.
     */
    var pageName:String? = null

    override fun onAttach(context: Context) {
        pageName =  this.getPageName()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        matchEvent = this.getMatchEvent()
        binding = SwipeRefreshBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the first history load each time the view is created, including after a return
        // from the back stack.
        playListViewModel.loadHistoryPlayList(true, matchEvent.roomId)
        //设置列表，手动刷新
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        //如果列表加载，能够加载更多
        adapter.loadMoreModule.setOnLoadMoreListener(SungSongsLoadMoreListener(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        // Swipe-to-refresh goes through SungSongsRefreshListener rather than calling loadHistoryPlayList
        // directly.
        binding!!.swipeRefresh.setOnRefreshListener(SungSongsRefreshListener(this))
        // One collector runs on the main dispatcher. The track and event collectors run on IO. All
        // three are tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            PlayHistoryHandleData(this@SungSongsFragment).handleData()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            PlayHistoryTrackCollector(this@SungSongsFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            PlayHistoryDataCollector(this@SungSongsFragment).collect()
        }
    }

}
