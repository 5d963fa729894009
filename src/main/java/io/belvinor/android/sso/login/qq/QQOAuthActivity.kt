/*
 * A bridge activity for QQ login, shown without transition animations. onCreate starts the Tencent
 * SDK login, and the SDK's result returns through onActivityResult to LoginListener. That listener
 * stores the token and openid on the shared Tencent instance, then requests the user's profile.
 * UserInfoListener reports success to QqLogin.pendingCallback with the profile JSON, or with null
 * when the request fails or is cancelled. onDestroy clears pendingCallback, so a result that
 * arrives after destruction reaches no one.
 */
package io.belvinor.android.sso.login.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.login.error.CustomPlatformException
import app.login.qq.QQOAuthResult
import app.login.qq.QqLogin
import app.login.qq.sdk.QqSdkHolder
import com.tencent.connect.UserInfo
import com.tencent.connect.common.Constants
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class QQOAuthActivity : Activity() {

  inner class LoginListener : IUiListener {
    override fun onCancel() {
      QqLogin.pendingCallback?.onCancel()
      finish()
    }

    override fun onComplete(data: Any?) {
      // Any payload other than a JSONObject is reported as an error and not parsed.
      if (data !is JSONObject) {
        QqLogin.pendingCallback?.onError(CustomPlatformException(QqLogin, "数据错误"))
        finish()
        return
      }
      var error: CustomPlatformException? = null

      runCatching {
        // getString throws when access_token is missing, which routes control to onFailure. A
        // missing openid or expires_in falls back to an empty string or 0.
        val token = data.getString("access_token")
        val openId = data.optString("openid")
        val expires = data.optLong("expires_in")
        with(QqSdkHolder.tencent!!) {
          setAccessToken(token, expires.toString())
          setOpenId(openId)
          UserInfo(this@QQOAuthActivity, qqToken)
              .getUserInfo(UserInfoListener(token, openId))
        }
      }.onFailure {
        error = CustomPlatformException(QqLogin, "数据错误")
        error?.apply {
          QqLogin.pendingCallback?.onError(this)
          finish()
        }
      }

    }

    override fun onError(error: UiError?) {
      // SDK errors reach the caller as a cancel, not as an error.
      QqLogin.pendingCallback?.onCancel()
      finish()
    }

    override fun onWarning(code: Int) {}
  }

  inner class UserInfoListener(val token: String, val openId: String) : IUiListener {
    override fun onCancel() {
      // A cancelled or failed profile request still counts as a login success, just with null
      // profile data.
      onComplete(null)
    }

    override fun onComplete(data: Any?) {
      QqLogin.pendingCallback?.onSuccess(QQOAuthResult(token, openId, data as? JSONObject))
      finish()
    }

    override fun onError(e: UiError?) {
      onComplete(null)
    }

    override fun onWarning(code: Int) {}
  }

  private val listener = LoginListener()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only login results go to the SDK, and other request codes are ignored after the super
      // call.
      Constants.REQUEST_LOGIN -> Tencent.handleResultData(data, listener)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(0, 0)
    // QqSdkHolder.tencent must be initialised before this activity starts, and "all" is the
    // requested scope.
    QqSdkHolder.tencent!!.login(this, "all", listener)
  }

  override fun onDestroy() {
    super.onDestroy()
    QqLogin.pendingCallback = null
    overridePendingTransition(0, 0)
  }
}
