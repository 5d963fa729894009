/*
 * Shows a karaoke room screen. It inflates the room layout by hand into a KaraokeRoomBinding, then
 * wires that view to an activity-scoped KaraokeRoomViewModel and to collector, job and listener
 * objects that are each given this fragment. Data reaches the screen through coroutines launched
 * on the view lifecycle scope, so they stop when the view is destroyed and start again with each
 * new view. The binding field is set in onCreateView, used in onViewCreated and the back callback,
 * and cleared in onDestroyView, so it is only valid between those calls.
 */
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
import app.karaoke.room.ui.ChatListCollector
import app.karaoke.room.ui.ChatStatusCollector
import app.karaoke.room.ui.DeleteSongClickListener
import app.karaoke.room.ui.LeaveRoomDialogClickListener
import app.karaoke.room.ui.MicPermissionRequester
import app.karaoke.room.ui.NewRoomUserEventJob
import app.karaoke.room.ui.RoomInfoCollectJob
import app.karaoke.room.ui.RoomInfoUpdateJob
import app.karaoke.room.ui.SeatStatusCollector
import app.karaoke.room.ui.SetupMusicOrderAnimation
import app.karaoke.room.ui.enterRoomCoroutine
import app.karaoke.room.ui.handleMessageEvent
import app.karaoke.room.ui.handlePlaySongEvent
import app.karaoke.room.ui.collectLeaveEvents
import app.karaoke.room.ui.ClosePanelsClickListener
import app.karaoke.room.ui.RoomFragmentBase
import app.karaoke.room.ui.ChatUpFetchListener
import app.karaoke.room.ui.WindowInsetsPaddingApplier
import app.chat.list.ChatMessageAdapter
import app.room.music.ui.RoomMusicFragment
import app.room.util.getMatchEvent
import app.room.util.getPageName
import app.room.util.putRoomArgs
import app.ui.shape.CornerShapes
import com.blankj.utilcode.util.LogUtils
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.common.applyInsetsPadding
import io.belvinor.android.widget.slicetext.SliceTextView
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.karaoke.room.ui.KaraokeRoomClickAction
import app.karaoke.room.ui.SendMessageAction

class KaraokeRoomFragment : RoomFragmentBase(), ScreenPageInfo {

  /**
   * Computed once on first use; its roomId keys both the room-info load and the message load in
   * onViewCreated.
   */
  val matchEvent: MatchEvent by lazy { getMatchEvent() }

  /**
   * Starts null and is not assigned anywhere in this class.
   */
  @JvmField
  var playSongEvent: PlaySongEvent? = null

  @JvmField
  var loadingDialog: LoadingDialog? = null

  /**
   * Non-null only from onCreateView until onDestroyView; any binding!! outside that window throws
   * NullPointerException.
   */
  @JvmField
  var binding: KaraokeRoomBinding? = null

  /**
   * Reading it before injection has run throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var socketService: SocketEventListener

  @JvmField
  @Inject
  var user: User? = null

  @JvmField
  @Inject
  var accountStorageHolder: AccountStorageHolder? = null

  /**
   * Both the store owner and the factory come from the hosting activity, so one instance and its
   * loaded state outlive this fragment's views and are shared with other users of the same class
   * in that activity.
   */
  val viewModel: KaraokeRoomViewModel by viewModels(
    { requireActivity() }, { requireActivity().defaultViewModelProviderFactory }
  )

  /**
   * One adapter per fragment instance; it survives view recreation and is attached to each new
   * RecyclerView in onViewCreated.
   */
  val chatAdapter: ChatMessageAdapter by lazy { ChatMessageAdapter() }

  /**
   * Created once per fragment instance and reused by every later view. It reads the pageName lazy
   * value, which is filled on first access even though it is declared below.
   */
  private val popupFragment: RoomMusicFragment by lazy {
    RoomMusicFragment().apply {
      putRoomArgs(matchEvent, pageName)
    }
  }

  val pageName: String by lazy { getPageName() }

  /**
   * The pageName argument the room was opened with serves as the page name.
   */
  override val currentPageName: String get() = this@KaraokeRoomFragment.pageName

  /**
   * Fixed value, whatever route opened the room.
   */
  override val sourcePageName get() = "home_page"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // back key
    activity?.onBackPressedDispatcher?.addCallback(this) {
      // The callback is tied to this fragment's lifecycle, so it handles back only while the
      // fragment is started and is removed when it is destroyed; it runs the
      // LeaveRoomDialogClickListener that onViewCreated puts on leftIcon.
      binding!!.leftIcon.performClick()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // The local binding hides the field of the same name; also() copies the new object into the
    // field before returning, so onViewCreated can reach it.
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
      val ivOver = findRequired<ImageView>(R.id.ivOver)
      val ivWantToSing = findRequired<ImageView>(R.id.ivWantToSing)
      // Arguments are positional and must follow the constructor's parameter order; root is cast,
      // so a layout whose root is not a ConstraintLayout fails here with ClassCastException.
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
        userCount,
        ivOver,
        ivWantToSing
      )
    }.also { binding = it }

    // If nothing has read matchEvent yet, this log call computes its lazy value.
    LogUtils.log(LogUtils.D, "KaraokeRoomFragment", matchEvent)
    return binding.root
  }

  /**
   * Runs before the field is cleared, so the binding!! below still finds the view created in
   * onCreateView.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    with(binding!!) {
      karaokeView.apply {
        // Cancelling stops the animators from updating a view that is no longer shown; ?. skips
        // any that were never created.
        takeMicrophoneAnimator?.cancel()
        singingAnimator?.cancel()
      }
      // Dropping the reference lets the old view tree be released; a new binding is built on the
      // next onCreateView.
      binding = null
    }
  }

  /**
   * Every launch below runs on the view lifecycle scope, so the collectors are cancelled with the
   * view and relaunched for the next one, while the activity-scoped view model keeps its data.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding!!.apply {
      root.applyInsetsPadding(WindowInsetsPaddingApplier)
      // ------------- 房间状态 ui 更新 --------------
      // The view model's flows keep no value, so each collector starts before the load that
      // feeds it.
      viewLifecycleOwner.lifecycleScope.launch { RoomInfoCollectJob(this@KaraokeRoomFragment) }
      // lifecycleScope dispatches on Dispatchers.Main.immediate, so the launch above has already
      // run to its first suspension and subscribed before this load starts.
      viewModel.loadRoomInfo(matchEvent.roomId)
      // Runs alongside the room-info load; nothing here orders the two.
      viewLifecycleOwner.lifecycleScope.launch {
        enterRoomCoroutine()
      }

      // ---------- 消息相关 -----------------------------
      recyclerView.adapter = chatAdapter
      recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      // With up-fetch enabled, reaching the top of the chat list calls ChatUpFetchListener, which
      // is given the fragment.
      chatAdapter.upFetchModule.isUpFetchEnable = true
      chatAdapter.upFetchModule.setOnUpFetchListener(ChatUpFetchListener(this@KaraokeRoomFragment))

      // ------- 注册 ui 输入相关控件 --------
      // 消息状态
      viewLifecycleOwner.lifecycleScope.launch { ChatStatusCollector(this@KaraokeRoomFragment).collect() }

      // 消息列表
      viewModel.chats.also { chats ->
        viewLifecycleOwner.lifecycleScope.launch { ChatListCollector(chats, this@KaraokeRoomFragment).collect() }
      }
      // Called after the chat list collector is launched, in the same collector-first order as the
      // room-info load above.
      viewModel.getMessages(matchEvent.roomId, false)

      // The integer selects which behaviour SendMessageAction runs; the cast to a function type is
      // checked at runtime and throws ClassCastException if the object does not implement it.
      inputLayout.onSendMsgListener = SendMessageAction(0, this@KaraokeRoomFragment) as (String) -> Unit
      inputLayout.onStickerClickListener = SendMessageAction(1, this@KaraokeRoomFragment) as (String) -> Unit

      viewLifecycleOwner.lifecycleScope.launch { SeatStatusCollector(this@KaraokeRoomFragment).collect() }

      // 切歌
      viewLifecycleOwner.lifecycleScope.launch { collectLeaveEvents() }
      // Each event stream gets its own coroutine, so one suspending collector never blocks
      // another.
      viewLifecycleOwner.lifecycleScope.launch { handlePlaySongEvent() }
      // Rounded mask background for the lyric text, with the corner radius capped at 20f.
      CornerShapes.roundColorRes(R.color.blackMask)
        .apply { setMaxRadius(20f) }
        .applyTo(sliceText)
      viewLifecycleOwner.lifecycleScope.launch { NewRoomUserEventJob(this@KaraokeRoomFragment) }

      // Same mask colour for the user count, but with no cap on the radius.
      CornerShapes.roundColorRes(R.color.blackMask)
        .setNoLimit()
        .applyTo(userCount)
      // Launched after the rest of the wiring above, so the views it touches are already set up.
      viewLifecycleOwner.lifecycleScope.launch { RoomInfoUpdateJob(this@KaraokeRoomFragment) }

      // ------------- 聊天消息推送 socket 通道 ------------------
      viewLifecycleOwner.lifecycleScope.launch { handleMessageEvent() }

      // ------------- 点歌/已点列表 data 通道---------------
      viewLifecycleOwner.lifecycleScope.launch { SetupMusicOrderAnimation(this@KaraokeRoomFragment).run() }

      // 点击已点歌单弹框
      childFragmentManager.beginTransaction()
        .apply {
          // The popup lives inside tipsFrameLayout. commit() is asynchronous, so it is attached
          // after this method returns; a popup already there (a new view) is kept or replaced.
          replace(R.id.tipsFrameLayout, popupFragment)
          commit()
        }

      // ---------------------- 注册 ui 输出相关控件 -----------
      // 头像
      karaokeView.setSingerAvatar(singerAvatar, KaraokeRoomClickAction(0, this@KaraokeRoomFragment) as () -> Unit)

      // Avatar, music sheet, take-mic and over buttons share KaraokeRoomClickAction; only the
      // integer differs, so changing a number changes which behaviour a view triggers.
      karaokeView.setOnMusicSheetClickListener(KaraokeRoomClickAction(1, this@KaraokeRoomFragment) as () -> Unit)

      // A tap on the room background, outside any child view that handles clicks, goes to
      // ClosePanelsClickListener.
      root.setOnClickListener(ClosePanelsClickListener(this@KaraokeRoomFragment))
      // The back key also reaches this listener through the callback set in onCreate.
      leftIcon.setOnClickListener(LeaveRoomDialogClickListener(this@KaraokeRoomFragment))
      // 上麦按钮
      karaokeView.setTakeMicrophoneButton(
        takeMicButton, MicPermissionRequester(karaokeView, KaraokeRoomClickAction(2, this@KaraokeRoomFragment) as () -> Unit)
      )

      // 下麦按钮
      karaokeView.setOverButton(ivOver, KaraokeRoomClickAction(3, this@KaraokeRoomFragment) as () -> Unit)

      // DeleteSongClickListener is given the fragment, so it can reach the view model and binding
      // when the close icon is tapped.
      closeIcon.setOnClickListener(DeleteSongClickListener(this@KaraokeRoomFragment))
    }
  }
}
