package app.hybrid.jike

/** window.JikeHybrid and window.JikeOpenHybrid. */
typealias JikeHybridBridge = MainHybridBridge
typealias JikeOpenHybridBridge = OpenHybridBridge
