/*
 * Opens a fixed web page through CommonUtils.openUrl using the clicked view's context; it holds no
 * state, so one shared INSTANCE serves every view.
 */
package app.ui.setting.listener;

import android.content.Context;
import android.view.View;

import common.util.CommonUtils;

public final class OpenUserAgreementListener implements View.OnClickListener {
    public static final OpenUserAgreementListener INSTANCE = new OpenUserAgreementListener();

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        CommonUtils.openUrl(context, "https://post.vendor.example/appuser/");
    }
}
