/*
 * Process-wide slot for the one Tencent instance that QqLogin creates lazily and then reuses.
 */
package app.login.qq.sdk

import android.annotation.SuppressLint
import com.tencent.tauth.Tencent

@SuppressLint("StaticFieldLeak")
internal object QqSdkHolder {
    var tencent: Tencent? = null
}
