/*
 * Starts a QQ authorization and checks whether a matching client app is present. On the first
 * login, the SDK instance is built from manifest meta data and kept in QqSdkHolder, and later
 * calls reuse it. pendingCallback allows only one flow at a time: login stores the listener there
 * and then opens QQOAuthActivity. While it stays set, each further login fails at once. QqLogin is
 * also the Platform that names itself in its exceptions.
 */
package app.login.qq

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.login.error.AuthCallback
import app.login.error.CustomPlatformException
import app.login.error.Platform
import app.login.qq.sdk.QqSdkHolder
import com.tencent.tauth.Tencent
import io.belvinor.android.sso.login.qq.QQOAuthActivity

object QqLogin : Platform<QQOAuthResult>() {
    internal var pendingCallback: AuthCallback<QQOAuthResult>? = null

    /**
     * Checks three package names in turn and stops at the first one that is installed. A missing
     * package is swallowed, so the result is false only if all three are absent.
     */
    fun isQqInstalled(context: Context): Boolean {
        var installed = false
        try {
            installed = context.packageManager.getPackageInfo("com.tencent.mobileqq", 0) != null
        } catch (ex: PackageManager.NameNotFoundException) {
            // when not found, do nothing
        }

        if (!installed) {
            try {
                installed = context.packageManager.getPackageInfo("com.tencent.tim", 0) != null
            } catch (ex: PackageManager.NameNotFoundException) {
                // when not found, do nothing
            }
        }

        if (!installed) {
            try {
                installed = context.packageManager.getPackageInfo("com.tencent.qqlite", 0) != null
            } catch (ex: PackageManager.NameNotFoundException) {
                // when not found, do nothing
            }
        }

        return installed
    }

    fun login(activity: ComponentActivity, listener: AuthCallback<QQOAuthResult>) {
        // The instance is built only while none exists. The app ID must be present in the manifest
        // meta data, or an IllegalArgumentException stops the login before any callback runs.
        if (QqSdkHolder.tencent == null) {
            val context = activity.applicationContext
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val id =
                applicationInfo.metaData.getString("QQ_APPID") ?: throw IllegalArgumentException(
                    "QQ_APPID is not found in manifest meta data"
                )

            // substring(2) drops the first two characters of the meta-data value and throws if the
            // value is shorter than that. The provider authority is derived from the package name;
            // for example, "com.example" gives "com.example.fileprovider".
            QqSdkHolder.tencent = Tencent.createInstance(
                id.substring(2),
                context,
                "${activity.packageName}.fileprovider"
            )
        }

        // A second login while one is pending reports an error to its own listener and leaves the
        // stored callback as it is.
        if (pendingCallback != null) {
            listener.onError(CustomPlatformException(this, "流程有误"))
        } else {
            pendingCallback = listener
            activity.startActivity(Intent(activity, QQOAuthActivity::class.java))
        }
    }
}
