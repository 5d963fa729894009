// Stand-in for the QQ Open SDK's Tencent (no registry serves the SDK): a sign-in service
// stand-in. login() answers on the main thread, a moment later, with an access token, an open id
// and an expiry, as the QQ app does once the user authorizes; the open id is the same for one app id
// and one QQ account (the system property qq.account, else one account a device).
// handleResultData() reads an activity result as the SDK does: none means the user cancelled.
// Whether QQ is installed is not decided here. Only the members the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Tencent {
    /** Milliseconds the user takes to authorize in QQ. */
    private static final long AUTHORIZE_DELAY = 300L;
    /** Seconds a token stays valid (90 days, as QQ grants). */
    private static final long EXPIRES_IN = 7776000L;

    private final QQToken qqToken;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.qqToken = new QQToken(appId);
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public int login(final Activity activity, String scope, final IUiListener listener) {
        // The QQ account signed in to QQ on this phone (the qq.account setting), else the phone's one user.
        String account = System.getProperty("qq.account", "");
        String user = account.isEmpty() ? context.getPackageName() : account;
        final String openId = UUID.nameUUIDFromBytes((qqToken.getAppId() + "/" + user)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
        final String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user left the authorization (a cancel was already delivered).
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("openid", openId);
                    answer.put("access_token", accessToken);
                    answer.put("expires_in", EXPIRES_IN);
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        }, AUTHORIZE_DELAY);
        return 0;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
        return true;
    }
}
