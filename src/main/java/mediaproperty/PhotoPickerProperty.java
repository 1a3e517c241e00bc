/*
 * Implemented by PhotoPicker; PhotoResultHandler receives the photo picked.
 */
package mediaproperty;

/** Lets the user pick a photo; it comes back as an activity result. */
public interface PhotoPickerProperty {
    void pick();
}
