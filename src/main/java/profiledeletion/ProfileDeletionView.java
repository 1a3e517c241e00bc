/*
 * The two buttons and the progress visibility that the profile deletion presenter drives.
 */
package profiledeletion;

import properties.ButtonProperty;
import properties.VisibilityProperty;

/** The screen that confirms or cancels the deletion of the profile. */
public interface ProfileDeletionView {
    ButtonProperty getCancelButton();

    ButtonProperty getDeleteButton();

    VisibilityProperty getProgressView();
}
