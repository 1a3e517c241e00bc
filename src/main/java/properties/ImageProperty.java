/*
 * The image is driven by an ImageState of any type argument.
 */
package properties;

import images.ImageState;

public interface ImageProperty extends ViewProperty {
    /** A null state clears the image. */
    void setValue(ImageState<?> value);
}
