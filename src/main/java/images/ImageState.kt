package images

/**
 * An image to show: a drawable resource id (Int), a Drawable, a Bitmap or a Uri.
 */
open class ImageState<T>(@JvmField val source: T)
