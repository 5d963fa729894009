/*
 * Binds the web_view_toolbar layout: a ConstraintLayout root holding a ProgressBar, a Toolbar and
 * a WebView. inflate builds the layout, attaches it when asked and calls bind. bind checks the
 * three children in order and throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.karaoke.R;

public final class WebViewToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Each argument has a distinct type, so a misordered call fails to compile rather than mixing
     * up fields.
     */
    public WebViewToolbarBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ProgressBar progressView,
                                 @NonNull Toolbar toolbar,
                                 @NonNull WebView webView) {
        root = rootView;
        progressBar = progressView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view_toolbar, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progressBar, then toolbar, then webView, and id is updated before each one.
        // Example: if progressBar is found but toolbar is not, the exception names R.id.toolbar
        // and webView is never looked up.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // Reached only when all three views exist. The root is cast to ConstraintLayout.
            return new WebViewToolbarBinding((ConstraintLayout) rootView, progressBar, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
