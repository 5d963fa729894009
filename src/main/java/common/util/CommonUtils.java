package common.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.Utils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.ui.backnav.WebViewFragment;

import io.belvinor.android.karaoke.ui.web.FragContainerActivity;

/**
 * Readable names for the merged statics the settings code calls.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static ViewModelProvider.Factory getFragmentFactory(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /** Opens url in the app's web view: FragContainerActivity hosting a WebViewFragment. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, FragContainerActivity.class);
        intent.putExtra("fragment", WebViewFragment.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
