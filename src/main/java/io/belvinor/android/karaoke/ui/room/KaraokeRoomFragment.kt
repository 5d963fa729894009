package io.belvinor.android.karaoke.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.KaraokeRoomBinding
import app.ui.dialog.LoadingDialog
import app.network.socket.SocketEventListener
import app.activity.tracking.ScreenPageInfo
import app.account.storage.AccountStorageHolder
import app.karaoke.room.ui.DeleteSongClickListener
import app.karaoke.room.ui.LeaveRoomDialogClickListener
import app.karaoke.room.ui.RoomExitClickListener
import app.karaoke.room.ui.RoomFragmentBase
import app.karaoke.room.ui.RoomFragmentHolder
import app.karaoke.room.ui.WindowInsetsPaddingApplier
import app.chat.list.ChatMessageAdapter
import app.room.music.ui.RoomMusicFragment
import app.launch.di.CoroutineUtils
import app.karaoke.client.core.room.util.applyInsetsListener
import app.karaoke.client.core.room.util.putRoomArgs
import app.ui.shape.CornerShapes
import g.c.a.b.g_2
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.widget.slicetext.SliceTextView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class KaraokeRoomFragment : RoomFragmentBase(), ScreenPageInfo {

  val matchEvent: MatchEvent by lazy { CoroutineUtils.getMatchEventArg(this) }

  var playSongEvent: PlaySongEvent? = null

  var audioPlayer: LoadingDialog? = null

  private var binding: KaraokeRoomBinding? = null

  @Inject
  lateinit var socketService: SocketEventListener

  @JvmField
  @Inject
  var user: User? = null

  @JvmField
  @Inject
  var roomHandler: AccountStorageHolder? = null

  /**
   * Scoped to the activity, so every fragment in it shares one view model, and room state survives
   * this fragment's view being recreated.
   */
  private val viewModel: KaraokeRoomViewModel by viewModels(
    { requireActivity() }, { requireActivity().defaultViewModelProviderFactory }
  )

  private val upFetchModule: ChatMessageAdapter by lazy { ChatMessageAdapter() }

  /**
   * Created once per fragment instance and reused by every later view. It reads the roomId lazy
   * value, which is filled on first access even though it is declared below.
   */
  private val popupFragment: RoomMusicFragment by lazy {
    RoomMusicFragment().apply {
      putRoomArgs(matchEvent, roomId)
    }
  }

  private val roomId: String by lazy { CoroutineUtils.getRoomIdArg(this) }

  /**
   * The room id serves as the page name, so tracking tells rooms apart.
   */
  override fun getCurrentPageName(): String  = this@KaraokeRoomFragment.roomId

  override fun getSourcePageName() = "home_page"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // back key
    activity?.onBackPressedDispatcher?.addCallback(this) {
      // Back press reuses the leftIcon click handler, so it shows the same leave-room dialog as
      // tapping the icon. The callback is tied to this fragment's lifecycle and goes away with it.
      binding!!.leftIcon.performClick()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val binding = let {
      val root = layoutInflater.inflate(R.layout.fragment_karaoke_room, container, false)
      // 缺少必需的控件时抛出异常, 与 ViewBinding 的行为一致
      fun <T : View> findRequired(id: Int): T = root.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
      val recyclerView = findRequired<RecyclerView>(R.id.recycler_view)
      val sliceText = findRequired<SliceTextView>(R.id.textContent)
      val inputLayout = findRequired<InputLayout>(R.id.inputLayout)
      val leftIcon = findRequired<ImageView>(R.id.leftIcon)
      val rightIcon = findRequired<ImageView>(R.id.rightIcon)
      val closeIcon = findRequired<ImageView>(R.id.closeIcon)
      val karaokeView = findRequired<KaraokeView>(R.id.karaokeView)
      val tipsFrameLayout = findRequired<FrameLayout>(R.id.tipsFrameLayout)
      val singerAvatarView = findRequired<SingerAvatarView>(R.id.singerAvatar)
      val takeMicButton = findRequired<TakeMicrophoneButton>(R.id.takeMicButton)
      val musicCountLayout = findRequired<ConstraintLayout>(R.id.musicCountLayout)
      val musicCountView = findRequired<TextView>(R.id.musicCountView)
      val userCount = findRequired<UserCountView>(R.id.userCount)
      // The layout's root must be a ConstraintLayout, or this cast throws.
      KaraokeRoomBinding(
        root as ConstraintLayout,
        recyclerView,
        sliceText,
        inputLayout,
        leftIcon,
        rightIcon,
        closeIcon,
        karaokeView,
        tipsFrameLayout,
        singerAvatarView,
        takeMicButton,
        musicCountLayout,
        musicCountView,
        userCount
      )
    }.also { binding = it }

    g_2.d(3, "KaraokeRoomFragment", matchEvent)
    return binding.root
  }

  /**
   * The karaokeView animators are cancelled before binding is cleared, so they stop running
   * against a view that is being torn down.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    with(binding!!) {
      karaokeView.apply {
        takeMicrophoneAnimator?.cancel()
        singingAnimator?.cancel()
      }
      binding = null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding!!.apply {
      root.applyInsetsListener(WindowInsetsPaddingApplier)
      viewModel.loadRoomInfo(matchEvent.roomId)
      // enterRoom suspends, so it runs in its own coroutine and does not hold up the rest of the
      // view setup.
      lifecycleScope.launch {
        viewModel.enterRoom(matchEvent.roomId, socketService)
      }

      // ---------- 消息相关 -----------------------------
      viewModel.getMessages(matchEvent.roomId, false)
      recyclerView.adapter = upFetchModule
      recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      upFetchModule.upFetchModule.setOnUpFetchListener(RoomFragmentHolder(this@KaraokeRoomFragment))

      // ------- 注册 ui 输入相关控件 --------
      // 消息状态
      lifecycleScope.launch {
        // These collectors run in the fragment's lifecycleScope, which outlives the view, so each
        // one reads binding with ?. and does nothing once onDestroyView has set it to null.
        viewModel.chatStatus.collect { binding?.inputLayout?.setChatStatus(it) }
      }

      // 消息列表
      viewModel.chats.also { chats ->
        lifecycleScope.launch(Dispatchers.Main) {
          // Collected on the main thread because setList changes the adapter that the RecyclerView
          // reads.
          chats.collect { upFetchModule.setList(it) }
        }
      }

      inputLayout.setOnSendMsgListener { msg ->
        viewModel.sendMessage(msg, socketService)
      }
      inputLayout.setOnStickerClickListener { msg ->
        viewModel.sendMessage(msg, socketService)
      }

      // ------------- 房间状态 ui 更新 --------------
      lifecycleScope.launch {
        viewModel.roomInfo.collect { binding?.karaokeView?.setRoomInfo(it) }
      }

      lifecycleScope.launch {
        viewModel.seatStatus.collect { binding?.karaokeView?.setSeatStatus(it) }
      }

      // 切歌
      lifecycleScope.launch {
        viewModel.karaokeStatus.collect { binding?.karaokeView?.setKaraokeStatus(it) }
      }
      lifecycleScope.launch {
        // Only the latest event is kept. Each new emission replaces the previous one.
        viewModel.playSongEvents.collect { playSongEvent = it }
      }
      CornerShapes.roundRes(R.color.blackMask)
        .apply { setMaxRadius(20f) }
        .applyTo(enterRoomMsg)
      lifecycleScope.launch {
        viewModel.newUserEvents.collect { binding?.enterRoomMsg?.showEnterMessage(it) }
      }

      CornerShapes.roundRes(R.color.blackMask)
        .setNoLimit()
        .applyTo(userCountView)
      lifecycleScope.launch {
        viewModel.userCount.collect { binding?.userCountView?.setCount(it) }
      }

      // ------------- 聊天消息推送 socket 通道 ------------------
      lifecycleScope.launch {
        // Socket chat pushes go straight to the view model. The UI only sees them through the
        // chats flow.
        socketService.messageEvents.collect { viewModel.onMessageEvent(it) }
      }

      // ------------- 点歌/已点列表 data 通道---------------
      lifecycleScope.launch {
        viewModel.orderedSongCount.collect { binding?.musicCountView?.text = it.toString() }
      }

      // 点击已点歌单弹框
      childFragmentManager.beginTransaction()
        .apply {
          // The popup lives inside tipsFrameLayout. commit() is asynchronous, so it is attached
          // after this method returns.
          add(R.id.tipsFrameLayout, popupFragment)
          commit()
        }

      // ---------------------- 注册 ui 输出相关控件 -----------
      // 头像
      karaokeView.setSingerAvatar(singerAvatar) {
        // Tapping the avatar and tapping the music sheet both open the same popup.
        popupFragment.visibility = View.VISIBLE
      }

      karaokeView.setOnMusicSheetClickListener {
        popupFragment.visibility = View.VISIBLE
      }

      root.setOnClickListener(RoomExitClickListener(this@KaraokeRoomFragment))
      leftIcon.setOnClickListener(LeaveRoomDialogClickListener(this@KaraokeRoomFragment))
      // 上麦按钮
      karaokeView.setTakeMicrophoneButton(takeMicrophoneButton) {
        viewModel.takeMicrophone(matchEvent.roomId, socketService)
      }

      // 下麦按钮
      karaokeView.setOverButton(ivOver) {
        viewModel.stopSinging(matchEvent.roomId, socketService)
      }

      closeIcon.setOnClickListener(DeleteSongClickListener(this@KaraokeRoomFragment))
    }
  }

  companion object {

    const val DEFAULT_FLAG = 0
  }
}
