/*
 * Sets up Glide for the app. It uses a 250 MiB disk cache in internal cache storage and default
 * decode options that ImageConfig can override. The memory cache and bitmap pool are sized from
 * the device's memory. The log level depends on whether the build is debuggable, and connectivity
 * is monitored through NetworkChangeMonitor. registerComponents passes component registration to
 * ImageConfig.
 */
package io.belvinor.android.sdk.glide.request

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.image.ImageConfig
import app.network.monitor.CappedSizeStrategy
import app.network.monitor.NetworkChangeMonitor
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory
import com.bumptech.glide.request.RequestOptions

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    // 1024 * 1024 * 250 = 262,144,000 bytes, which is 250 MiB.
    val glideDiskCacheSize = 1024L * 1024 * 250

    builder.setDiskCache(
        InternalCacheDiskCacheFactory(context, "glide_image_disk_cache", glideDiskCacheSize)
    )

    // ImageConfig.defaultOptions is merged last, so its settings win over the ones set before it.
    builder.setDefaultRequestOptions(
        RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .disallowHardwareConfig()
            .downsample(CappedSizeStrategy(1500))
            .apply(ImageConfig.defaultOptions)
    )

    // The multipliers cap the combined budget at 40% of the app's memory class, or 25% on
    // low-memory devices. The calculator then splits that budget between the resource cache and
    // the bitmap pool.
    val calculator = MemorySizeCalculator.Builder(context)
        .setLowMemoryMaxSizeMultiplier(0.25f)
        .setMaxSizeMultiplier(0.4f)
        .build()
    // Only the computed sizes come from the calculator, and the cache and pool are built here with
    // those sizes.
    builder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
    builder.setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))

    // Debuggable builds log from DEBUG up, others only warnings and errors
    val logLevel = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
      Log.DEBUG
    } else {
      Log.WARN
    }
    builder.setLogLevel(logLevel)

    builder.setConnectivityMonitorFactory(ConnectivityFactory)
  }

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    ImageConfig.registerComponents(registry)
  }

  /**
   * Glide's connectivity callbacks come from NetworkChangeMonitor instead of Glide's default
   * monitor.
   */
  private object ConnectivityFactory : ConnectivityMonitorFactory {
    override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener)
        : ConnectivityMonitor =
        NetworkChangeMonitor(context, listener)
  }
}
