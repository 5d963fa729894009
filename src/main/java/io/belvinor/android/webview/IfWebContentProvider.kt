/*
 * Uses a content provider's onCreate, which runs at process start before Application.onCreate, to
 * set the WebView data directory suffix; all data methods are empty stubs.
 */
package io.belvinor.android.webview

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import app.launch.di.CoroutineUtils

internal class IfWebContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // On API 28 and above, the suffix is set only in the process whose name equals the package
        // name; setDataDirectorySuffix throws if WebView is already in use, and any failure is
        // only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            runCatching {
                val processName = Application.getProcessName()
                val packageName = context?.applicationContext?.packageName

                if (packageName == processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }.onFailure { e ->
                CoroutineUtils.logError(e)
            }
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = -1

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = -1
}
