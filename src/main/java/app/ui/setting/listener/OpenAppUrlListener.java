/*
 * Opens a fixed web address through CommonUtils.openUrl with the clicked view's context; one
 * stateless shared INSTANCE serves every view.
 */
package app.ui.setting.listener;

import android.content.Context;
import android.view.View;

import common.util.CommonUtils;

public final class OpenAppUrlListener implements View.OnClickListener {
    public static final OpenAppUrlListener INSTANCE = new OpenAppUrlListener();

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        CommonUtils.openUrl(context, "https://post.vendor.example/app/");
    }
}
