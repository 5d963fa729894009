/*
 * Application startup that initializes, in order, crash reporting, analytics tracking, an image
 * and an API HTTP client (the latter with token storage, refresh and response handling), five
 * Socket.IO event subscriptions plus a connection-status binding, and finally activity lifecycle
 * tracking. onCreate reads all five lateinit components, so each must be assigned before it runs
 * past super.onCreate; reading an unset one throws UninitializedPropertyAccessException.
 * Dependencies come from Hilt entry points looked up through each component's appContext.
 */
package io.belvinor.android.karaoke.base

import android.app.Application
import app.activity.ActivityStackTracker
import app.activity.BaseApplication
import app.activity.ContextHolder
import app.activity.SentryConfigurator
import app.activity.tracking.EventNameSelector
import app.activity.tracking.FragmentTrackingCallbacks
import app.activity.tracking.FragmentTrackingConfig
import app.analytics.SensorsTracker
import app.analytics.TrackerDelegate
import app.config.AppConfig
import app.network.ApiClient
import app.network.config.HttpConfig
import app.net.token.TokenInterceptor
import app.net.token.TokenAuthenticator
import app.net.token.TokenHelper
import app.net.token.TokenCache
import app.net.token.IfToken
import app.network.ExpiredSessionRedirect
import app.network.NetworkComponentFactory
import app.network.OkHttpBuilderConfig
import app.network.ResponseHandlerReference
import app.network.socket.NotifyChatReference
import app.network.socket.NotifyJoinRoomReference
import app.network.socket.NotifyNewRoomUserReference
import app.network.socket.NotifyPlaySongReference
import app.network.socket.NotifyRoomInfoReference
import app.network.socket.NotifySocketStatusReference
import app.network.socket.SocketComponentFactory
import app.network.socket.SocketHeaderProvider
import app.socketio.ConnectionStateBinder
import app.socketio.SocketOptions
import app.socketio.SocketRegistry
import dagger.hilt.android.EntryPointAccessors
import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.NewRoomUserEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.sentry.android.core.SentryAndroid

class KaraokeApplication : BaseApplication() {

  lateinit var networkComponent: NetworkComponentFactory
  lateinit var webSocketComponent: SocketComponentFactory
  /**
   * Its app is cast to Application, and the component itself is registered as activity lifecycle
   * callbacks as the last step of onCreate.
   */
  lateinit var appLifecycleComponent: ActivityStackTracker
  /**
   * Only its context is used, as the context for SentryAndroid.init.
   */
  lateinit var sentryComponent: ContextHolder
  /**
   * Its context is cast to Application, so it must be one or the callback registration throws
   * ClassCastException.
   */
  lateinit var trackComponent: FragmentTrackingConfig

  override fun onCreate() {
    super.onCreate()
    // 默认的SDK初始化
    SentryAndroid.init(sentryComponent.context, SentryConfigurator.INSTANCE)
    // 初始化埋点
    val trackContext = trackComponent.context
    // The endpoint comes from AppConfig under a key with a built-in fallback; the new tracker
    // replaces whatever TrackerDelegate.tracker held before.
    TrackerDelegate.tracker = SensorsTracker(trackContext, AppConfig.url("karaoke.track.url", "https://track.analytics.example/sa?project=karaoke_app"), false, EventNameSelector, null, null)
    (trackComponent.context as Application).registerActivityLifecycleCallbacks(FragmentTrackingCallbacks(trackComponent))

    // 初始化网络连接配置
    val dependencies = EntryPointAccessors.fromApplication(networkComponent.appContext, NetworkComponentFactory.NetworkDependencies::class.java)
    val gson = dependencies.gson
    val netComponent = dependencies.networkComponent
    val sessionHandler = dependencies.expiredSessionHandler
    val config = dependencies.appConfig

    // 初始化图片相关的网络请求
    ApiClient.gson = gson
    // ApiClient.gson is assigned just above, before either client is requested.
    val imageService = ApiClient.client("image")
    // Built with no options set, so the image client gets no base URL, headers, tokens or
    // interceptors here, unlike the API client.
    val imageConfig = HttpConfig.Builder().build()
    // 只在尚未配置时设置
    if (imageService.config == null) imageService.config = imageConfig
    val apiService = ApiClient.apiService
    // 初始化API相关的请求
    val apiConfig = HttpConfig.Builder()
      .baseUrl(AppConfig.url("karaoke.api.url", "https://api.backend.example"))
      .apply {
        // The storage reads the header names it keeps from the same token info as the refresh.
        val storedTokens = IfToken("x-jike-access-token", "x-jike-refresh-token", "/app_auth_tokens.refresh")
        // The storage and the authenticator are both given the name "default".
        val tokenStorage = TokenCache(networkComponent.appContext, "default", storedTokens)
        setTokenStorage(tokenStorage)
        // The helper wraps the same storage instance, so the interceptor reads the tokens that
        // this storage holds.
        val tokenHelper = TokenHelper(tokenStorage)
        // Added in this order: the token header interceptor, the token authenticator, then the
        // OkHttpBuilderConfig built from the app config.
        addInterceptor(TokenInterceptor(tokenHelper))
        setRequestHeaders(mapOf(
          Pair("client-type", "APP")
        ))
        // Wraps the Hilt-provided network component as the handler for responses.
        responseHandler = ResponseHandlerReference(netComponent)
        // Header names and the refresh path are passed as plain strings; the authenticator
        // receives them together with the redirect for expired sessions.
        IfToken("x-jike-access-token", "x-jike-refresh-token", "/app_auth_tokens.refresh")
          .let { tokenInfo ->
            val sessionReference = ExpiredSessionRedirect(sessionHandler)
            // this is the builder itself, still unbuilt, so the authenticator gets the builder
            // rather than the built config.
            setAuthenticator(TokenAuthenticator(
              networkComponent.appContext,
              "default",
              tokenInfo,
              sessionReference,
              this)
            )
          }
        // Client tuning comes from the injected app config, not from the AppConfig.url lookups
        // used for addresses.
        addClientConfig(OkHttpBuilderConfig(config))
      }.build()
    // If a config was already set, this built config is dropped, while the authenticator created
    // above still holds the builder.
    if (apiService.config == null) apiService.config = apiConfig


    // 初始化Socket.IO连接
    // The socket host is a setting like the API base URL.
    val socketUrl = AppConfig.url("karaoke.socket.url", "https://socket.backend.example")
    // A separate entry point, looked up with the socket component's context, supplies the socket
    // dependencies.
    val socketDependencies = EntryPointAccessors.fromApplication(webSocketComponent.appContext, SocketComponentFactory.SocketDependencies::class.java)
    val socketListener = socketDependencies.socketListener
    val scope = socketDependencies.scope
    val repository = socketDependencies.accountRepository
    val socketOptions = SocketOptions()
    val messageParser = socketDependencies.messageParser
    // Socket headers are produced from the injected scope, the account repository and the
    // dependency set.
    val headerProvider = SocketHeaderProvider(scope, repository,
      socketDependencies
    )
    // Debug flag, options, deserializer and header handler are all assigned before the first
    // subscribe call in this block.
    SocketRegistry.run {
      debugEnabled = false
      options = socketOptions
      deserializer = messageParser
      headerHandler = headerProvider
      // Each subscription pairs one event name on the namespace with the class its payload is
      // parsed into and a wrapper around the same socketListener; the five calls differ only in
      // those three values.
      subscribe(
        socketUrl,
        namespace = "/freesing",
        eventName = "JOIN_ROOM",
        type = MatchEvent::class,
        onEvent = NotifyJoinRoomReference(socketListener))
      subscribe(
        socketUrl,
        namespace = "/freesing",
        eventName = "NEW_ROOM_MESSAGE",
        type = Chat::class,
        onEvent = NotifyChatReference(socketListener))
      subscribe(
        socketUrl,
        namespace = "/freesing",
        eventName = "ROOM_INFO_UPDATE",
        type = RoomInfoUpdateEvent::class,
        onEvent = NotifyRoomInfoReference(socketListener))
      subscribe(
        socketUrl,
        namespace = "/freesing",
        eventName = "NEW_ROOM_USER",
        type = NewRoomUserEvent::class,
        onEvent = NotifyNewRoomUserReference(socketListener))
      subscribe(
        socketUrl,
        namespace = "/freesing",
        eventName = "PLAY_SONG",
        type = PlaySongEvent::class,
        onEvent = NotifyPlaySongReference(socketListener))

      // The connector key is the socket URL followed by /freesing, matching the namespace used by
      // the subscriptions above, and state changes of its socket go to the status wrapper.
      NotifySocketStatusReference(socketListener).let { op ->
        val connector = connectorFor("$socketUrl/freesing")
        ConnectionStateBinder(socket = connector.socket, onChange = op).bindAll()
      }

    }


    // 注册生命周期管理
    appLifecycleComponent.apply {
      (app as Application).registerActivityLifecycleCallbacks(this)
    }
  }

}
