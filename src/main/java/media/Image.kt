package media

import images.ImageState

/** An image of a document: a drawable resource id, a Drawable, a Bitmap or a Uri. */
open class Image(source: Any?) : ImageState<Any?>(source)
