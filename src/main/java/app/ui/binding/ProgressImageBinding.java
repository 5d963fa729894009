/*
 * Holds a ConstraintLayout root, an ImageView and a ProgressBar. There is no inflate or bind, so
 * the caller finds the views and passes them to the constructor, which stores each one as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile rather than mixing
     * up fields.
     */
    public ProgressImageBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView avatarImage,
                                @NonNull ProgressBar progressView) {
        root = rootView;
        // imageView holds avatarImage and progressBar holds progressView. The second and third
        // arguments must keep this order.
        imageView = avatarImage;
        progressBar = progressView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
