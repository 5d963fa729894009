/*
 * Glide downsample strategy that caps the request before scaling. When the shorter requested side
 * exceeds maxSize, that side is replaced by maxSize, and AT_MOST then computes the scale factor
 * for the adjusted target. Requests within the cap pass through unchanged.
 */
package app.network.monitor

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

class CappedSizeStrategy(private val maxSize: Int) : DownsampleStrategy() {
    override fun getSampleSizeRounding(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int
    ): SampleSizeRounding {
        // QUALITY makes Glide round the sample size down, keeping the decoded image at or above
        // the target rather than below it.
        return SampleSizeRounding.QUALITY
    }

    override fun getScaleFactor(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int
    ): Float {
        // When the sides are equal the width is used; for example, 800x800 gives 800.
        val shortSide = when {
            requestedWidth > requestedHeight -> requestedHeight
            else -> requestedWidth
        }

        var newWidth = requestedWidth
        var newHeight = requestedHeight
        // Only above maxSize is a side replaced; e.g. with 1500, 2000x3000 becomes 1500x3000.
        if (shortSide > maxSize) {
            // Square requests are not portrait, so their height is capped; for example, 2000x2000
            // with 1500 becomes 2000x1500.
            val isPortrait = requestedWidth < requestedHeight

            if (isPortrait) {
                newWidth = maxSize
            } else {
                newHeight = maxSize
            }
        }
        return AT_MOST.getScaleFactor(sourceWidth, sourceHeight, newWidth, newHeight)
    }
}
