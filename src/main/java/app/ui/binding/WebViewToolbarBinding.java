package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a WebView, a Toolbar and a ProgressBar. No WebView settings or clients are configured
 * here, so callers set them.
 */
public final class WebViewToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public WebViewToolbarBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ProgressBar progressView,
                                 @NonNull Toolbar toolbar,
                                 @NonNull WebView webView) {
        root = rootView;
        // progressBar holds the progressView argument.
        progressBar = progressView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
