package app.image

import android.widget.ImageView
import g.d.a.j_2
import g.d.a.o.u.c.s

class RoundedCornersDisplayer(
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomRightRadius: Float,
    private val bottomLeftRadius: Float
) : ImageDisplayer {
    /**
     * Radii run clockwise from top left. This call also starts the load into imageView.
     */
    override fun display(imageView: ImageView, requestBuilder: j_2<*>) {
        requestBuilder
            .x(s(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
            .into(imageView)
    }
}
