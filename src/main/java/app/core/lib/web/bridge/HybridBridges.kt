package app.core.lib.web.bridge

/** The page bridges under the names the web view builder uses. */
typealias HybridBridge = app.hybrid.jike.MainHybridBridge
typealias OpenHybridBridge = app.hybrid.jike.OpenHybridBridge
