/*
 * The profile screen's parts as its presenter drives them: a title, the avatar and add-photo
 * button, the phone and emergency-contact rows, the name, email and referral fields, the
 * delete-profile and logout buttons, and a photo picker whose results reach the photo handler.
 */
package userinfo;

import java.util.function.Consumer;

import actions.ActionHandlers;
import media.PhotoResult;
import mediaproperty.PhotoPickerProperty;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;
import properties.ViewProperty;

/** The screen that edits the user's profile. */
public interface UserInfoView {
    void onKeyboardVisibilityChanged(boolean visible);

    void bindActionHandler(ActionHandlers.ActionHandler handler);

    TextProperty getTitleView();

    ViewProperty getAvatarView();

    ButtonProperty getAddPhotoButton();

    ImageProperty getPhoneEdit();

    ButtonProperty getPhoneTitle();

    EditTextProperty getPhoneError();

    ViewHolderProperty getEmergencyHolder();

    EditTextProperty name();

    ImageProperty getEmergencyEdit();

    EditTextProperty getEmergencyError();

    ButtonProperty getEmergencyTitle();

    EditTextProperty getEmailField();

    EditTextProperty getReferralField();

    ButtonProperty getDeleteProfileButton();

    ButtonProperty getLogoutButton();

    PhotoPickerProperty getPhotoPicker();

    /** The consumer gets each photo the user picks. */
    void setPhotoHandler(Consumer<PhotoResult<?>> handler);
}
