package common.util;

import android.content.Context;
import android.content.Intent;

import app.ui.backnav.WebViewFragment;

import io.belvinor.android.karaoke.ui.web.FragContainerActivity;

/**
 * The app's own static helpers.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Opens url in the app's web view: FragContainerActivity hosting a WebViewFragment. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, FragContainerActivity.class);
        intent.putExtra("fragment", WebViewFragment.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
