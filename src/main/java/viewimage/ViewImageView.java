/*
 * The viewer exposes its image and its back button to its presenter.
 */
package viewimage;

import properties.ImageProperty;
import properties.ViewProperty;

/** The full-screen image viewer. */
public interface ViewImageView {
    ViewProperty getBackButton();

    ImageProperty getImageView();
}
