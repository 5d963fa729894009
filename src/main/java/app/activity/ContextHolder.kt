package app.activity

import android.content.Context

/**
 * 持有一个 context。
 */
class ContextHolder(val context: Context)
