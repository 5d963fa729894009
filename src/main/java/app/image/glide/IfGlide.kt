package app.image.glide

/**
 * Glide's entry point (Glide.with) under the name the image code uses.
 */
typealias IfGlide = com.bumptech.glide.Glide
