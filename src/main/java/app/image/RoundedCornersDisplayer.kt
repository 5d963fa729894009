/*
 * Display strategy that clips each image to rounded corners, with a separate radius for each
 * corner, and then loads it into the view.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class RoundedCornersDisplayer(
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomRightRadius: Float,
    private val bottomLeftRadius: Float
) : ImageDisplayer {
    /**
     * The radii go clockwise from top-left, the argument order GranularRoundedCorners takes.
     */
    override fun display(imageView: ImageView, requestBuilder: RequestBuilder<*>) {
        requestBuilder
            .transform(GranularRoundedCorners(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
            .into(imageView)
    }
}
