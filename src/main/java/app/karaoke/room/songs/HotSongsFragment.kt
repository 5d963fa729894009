/*
 * Shows a room's hot song ranking as a list with pull to refresh and load more. onCreateView reads
 * the match event from the arguments and inflates the binding. onViewCreated then starts the first
 * load, attaches the lazily built SongRankAdapter, wires the load more and refresh callbacks to
 * helpers given this fragment, and launches RankDataCoroutine. binding is non-null only between
 * onCreateView and onDestroyView, so each binding!! must run in that window.
 */
package app.karaoke.room.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import app.room.util.getMatchEvent
import app.room.music.adapter.SongRankAdapter
import app.ui.binding.SwipeRefreshBinding
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.launch

class HotSongsFragment : HiltHotSongsFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view alive.
     */
    var binding: SwipeRefreshBinding? = null
    val roomViewModel by activityViewModels<KaraokeRoomViewModel>()
    /**
     * Scoped to this fragment, unlike roomViewModel, which is shared through the host activity.
     */
    val playListViewModel by viewModels<PlayListViewModel>()
    var matchEvent:MatchEvent? = null
    val adapter by lazy { SongRankAdapter(HotSongRequestAction(this)) }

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
        playListViewModel.loadHotPlayList(true)
        //设置列表，手动刷新
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        //设置进入列表终端，可加载
        adapter.loadMoreModule.setOnLoadMoreListener(ReloadStopListener(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        // A swipe repeats the same call, with true, that the view makes when it is created.
        binding!!.swipeRefresh.setOnRefreshListener { playListViewModel.loadHotPlayList(true) }
        // RankDataCoroutine runs on the main dispatcher in the view's scope, so it ends with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            RankDataCoroutine(this@HotSongsFragment).handleData()
        }
    }

}
