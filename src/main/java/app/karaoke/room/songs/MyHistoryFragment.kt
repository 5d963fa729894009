/*
 * Shows the user's song history as a list that can be refreshed and paged. onCreateView reads the
 * match event and inflates the binding. onViewCreated then requests the first page and wires the
 * recycler, load-more and refresh listeners. Last, it starts MyHistoryHandleData. That passes view
 * model pages through MyHistoryCollector and MyHistoryEmitter into the adapter. The binding only
 * exists between onCreateView and onDestroyView, so any code that dereferences it must run inside
 * that window.
 */
package app.karaoke.room.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.launch.di.CoroutineUtils
import app.room.music.adapter.SongRankAdapter
import app.ui.binding.SwipeRefreshBinding
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.launch

class MyHistoryFragment : HiltMyHistoryFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; emitters read it with !!, which throws
     * outside that window.
     */
    var binding: SwipeRefreshBinding? = null
    var matchEvent: MatchEvent? = null

    /**
     * The provider returns this fragment, so the view model is scoped to it rather than to the
     * activity.
     */
    val playListViewModel by viewModels<PlayListViewModel>(MyHistoryFragmentProvider(this))
    /**
     * Scoped to the host activity, so every fragment in the same activity gets the same instance.
     */
    val roomViewModel by activityViewModels<KaraokeRoomViewModel>()

    /**
     * Built on first access and held by the fragment instance, so it survives a view being
     * destroyed and recreated.
     */
    val adapter by lazy { SongRankAdapter(MyHistorySongRequestAction(this)) }


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        matchEvent = CoroutineUtils.getMatchEvent(this)
        return with(SwipeRefreshBinding.inflate(layoutInflater, group, false)) {
            binding = this
            root
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        playListViewModel.loadMyHistoryPlayList(true)

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyHistoryFragment.adapter
        }.also {
            // load-more callback of the adapter
            adapter.loadMoreModule.run {
                setOnLoadMoreListener(MyHistoryLoadMoreListener(this@MyHistoryFragment))
                isEnableLoadMore = true
            }
        }

        binding!!.swipeRefresh.setOnRefreshListener(MyHistoryRefreshListener(this))

        // Launched in the view's lifecycleScope, so it is cancelled with the view and a new view
        // starts the only collector.
        viewLifecycleOwner.lifecycleScope.launch { MyHistoryHandleData(this@MyHistoryFragment).handleData() }
    }


}
