/*
 * Shows the room's play list as a list that can be refreshed and paged. onAttach reads the page
 * name and onCreateView reads the match event. Both must come before onViewCreated, which uses the
 * event's room id to load the first page. After that, onViewCreated wires the adapter, the
 * load-more and refresh listeners, and three collectors. Each collector runs in its own coroutine
 * in the view lifecycle scope, so all three are cancelled together when the view is destroyed.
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
import app.network.socket.SocketEventListener
import app.launch.di.CoroutineUtils
import app.ui.binding.SwipeRefreshBinding
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomPlayListFragment : HiltRoomPlayListFragment() {

    var pageName: String? = null

    var binding: SwipeRefreshBinding? = null
    /**
     * lateinit: assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var matchEvent: MatchEvent
    var currentId: String? = null

    @JvmField
    var helper: SocketEventListener? = null

    val playListViewModel by viewModels<PlayListViewModel>(RoomPlayListFragmentProvider(this))
    val roomViewModel by activityViewModels<KaraokeRoomViewModel>()

    /**
     * Created once per fragment instance through AdapterFactory, so the rows outlive a recreated
     * view.
     */
    val adapter by lazy(AdapterFactory)


    override fun onAttach(context: Context) {
        // Read before super.onAttach, so pageName is already set when the base class attach logic
        // runs.
        pageName = CoroutineUtils.getPageName(this)
        super.onAttach(context)
    }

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
        // Depends on onCreateView having set matchEvent, since it supplies the room id.
        playListViewModel.loadPlayList(true, matchEvent.roomId)

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RoomPlayListFragment.adapter
            // load-more callback of the adapter
            this@RoomPlayListFragment.adapter.loadMoreModule.run {
                setOnLoadMoreListener(MatchReplayStopListener(this@RoomPlayListFragment))
                isEnableLoadMore = true
            }
        }

        binding!!.swipeRefresh.setOnRefreshListener(MatchReplayRefreshListener(this))

        viewLifecycleOwner.lifecycleScope.launch { PlayListDataCollector(this@RoomPlayListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { PlayListSocketCollector(this@RoomPlayListFragment).collect() }
        // Unlike the other two collectors, this one runs on Dispatchers.IO rather than the main
        // dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { PlayListTrackCollector(this@RoomPlayListFragment).collect() }
    }


}
