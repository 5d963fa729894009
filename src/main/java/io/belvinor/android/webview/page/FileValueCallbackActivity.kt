package io.belvinor.android.webview.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity

class FileValueCallbackActivity : AppCompatActivity() {

  /**
   * Shared across instances and cleared in onDestroy, so a finished activity no longer holds the
   * callback.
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
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
      )
    }
    filePathCallback?.onReceiveValue(
      WebChromeClient.FileChooserParams.parseResult(
        resultCode,
        intent
      )
    )
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // ACTION_OPEN_DOCUMENT is what makes the persistable permission taken in onActivityResult
    // possible.
    val intent = intent.getParcelableExtra<Intent>("data")?.apply {
      try {
        action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(this, hashCode())
      } catch (e: Exception) {
        finish()
      }
    }
    // With no forwarded intent there is nothing to pick, so close at once.
    if (intent == null) finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    filePathCallback = null
  }
}
