package io.belvinor.android.webview.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity

class FileValueCallbackActivity : AppCompatActivity() {

  /**
   * Shared across instances; answered and cleared once the activity finishes, and kept while it is
   * recreated, so the page always gets one answer.
   */
  companion object {
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, intent)
    val contentResolver = applicationContext.contentResolver
    // Keeps access to the picked document after this activity ends; skipped when no single data
    // URI came back.
    intent?.data?.let { uri ->
      contentResolver.takePersistableUriPermission(
        uri,
        intent.flags and (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
      )
    }
    filePathCallback?.onReceiveValue(
      WebChromeClient.FileChooserParams.parseResult(
        resultCode,
        intent
      )
    )
    filePathCallback = null
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Recreated while the picker is open: its result comes back to this instance.
    if (savedInstanceState != null) return
    // ACTION_OPEN_DOCUMENT is what makes the persistable permission taken in onActivityResult
    // possible.
    val pickIntent = intent.getParcelableExtra<Intent>("data")?.apply {
      try {
        action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(this, hashCode())
      } catch (e: Exception) {
        finish()
      }
    }
    // With no forwarded intent there is nothing to pick, so close at once.
    if (pickIntent == null) finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    if (!isFinishing) return
    filePathCallback?.onReceiveValue(null)
    filePathCallback = null
  }
}
