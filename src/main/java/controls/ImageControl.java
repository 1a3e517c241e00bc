package controls;

import properties.ImageProperty;

/** An image a screen sets. */
public interface ImageControl extends ImageProperty {
}
