package io.belvinor.android.karaoke.ui.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.match.coroutine.GenderDialog
import app.match.coroutine.GenderSelectionClickHandler
import app.match.coroutine.InsetsPaddingListener
import app.match.coroutine.MatchFragmentBase
import app.match.coroutine.MatchMultiRoomClickListener
import app.match.coroutine.MatchNavigateClickListener
import app.match.coroutine.MatchStartClickListener
import app.match.coroutine.observeMatchStates
import app.match.coroutine.observeSocketStatus
import app.match.coroutine.subscribeMatchSocket
import app.network.socket.SocketEventListener
import app.socketio.SocketRegistry
import app.ui.binding.LottieOverlayBinding
import app.ui.dialog.LoadingDialog
import com.airbnb.lottie.LottieAnimationView
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.ui.common.applyInsetsPadding
import kotlinx.coroutines.launch

/**
 * The match screen: one-on-one, public room and profile buttons, and the matching overlay.
 */
class MatchFragment : MatchFragmentBase() {

    var binding: LottieOverlayBinding? = null

    /**
     * Set by the fragment component: the socket service and the connection dialog.
     */
    lateinit var socketService: SocketEventListener
    lateinit var connectionDialog: LoadingDialog

    /**
     * The page name handed to the room: "one_room" or "multi_room", set by the clicks.
     */
    lateinit var pageName: String

    val viewModel: MatchViewModel by viewModels()

    val genderDialog: GenderDialog by lazy { GenderDialog(requireContext(), GenderSelectionClickHandler(this)) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_match, container, false)
        fun <T : View> findRequired(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        binding = LottieOverlayBinding(
            root as ConstraintLayout,
            findRequired<ImageView>(R.id.matchBackground),
            findRequired<ImageView>(R.id.profileButton),
            findRequired<ImageView>(R.id.oneOnOneButton),
            findRequired<ImageView>(R.id.multiRoomButton),
            findRequired<ConstraintLayout>(R.id.loadingView),
            findRequired<LottieAnimationView>(R.id.loadingAnimation),
            findRequired<TextView>(R.id.loadingText)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Top padding grows by the system bar inset, so the profile button clears the status bar.
        binding.root.applyInsetsPadding(InsetsPaddingListener)
        binding.profileButton.setOnClickListener(MatchNavigateClickListener(this))
        binding.oneOnOneButton.setOnClickListener(MatchStartClickListener(this))
        binding.multiRoomButton.setOnClickListener(MatchMultiRoomClickListener(this))

        // Opens the socket connection; later calls do nothing while it stays open.
        SocketRegistry.connectAll()
        // Tied to the view, so they stop while the room is on top and start again on return.
        viewLifecycleOwner.lifecycleScope.launch { observeMatchStates() }
        viewLifecycleOwner.lifecycleScope.launch { observeSocketStatus() }
        viewLifecycleOwner.lifecycleScope.launch { subscribeMatchSocket() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
