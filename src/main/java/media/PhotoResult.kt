package media

import images.ImageState

/** A photo the user picked (its Uri), to show or upload. */
class PhotoResult<T>(source: T) : ImageState<T>(source)
