/*
 * Builds the passenger profile screen: title, avatar, name, email and referral fields, phone and
 * emergency rows, and delete-profile and logout buttons, each created lazily from its view id and
 * handed to the UserInfoView logic through the getters. The phone and emergency rows are EditRow
 * instances whose icon, button and input are each exposed by a separate getter. A lazily built
 * PhotoPicker is offered for photo selection, while activity results flow through onActivityResult
 * into one PhotoResultHandler. That same handler also receives the action handler and the photo
 * result consumer set by the screen logic.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import actions.ActionHandlers;
import baseactivity.BaseListActivity;
import binders.ButtonBinder;
import binders.TextBinder;
import binders.ViewBinder;
import binders.ViewHolderBinder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import media.PhotoResult;
import mediapicker.PhotoPicker;
import mediaproperty.PhotoPickerProperty;
import mediaresult.PhotoResultHandler;
import properties.ButtonProperty;
import properties.EditTextProperty;
import properties.ImageProperty;
import properties.TextProperty;
import properties.ViewHolderProperty;
import properties.ViewProperty;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import uiutils.LazyUtils;
import userinfo.UserInfoView;
import ui.ViewUtils;
import widgets.EditRow;
import widgets.EditTextBinder;

import com.qvota.client.R;

import java.util.function.Consumer;

public final class PassengerUserInfoActivity
    extends BaseListActivity<TransactionsViewState, TransactionsAction, Object>
    implements UserInfoView {
  /**
   * Each delegate is read by exactly one getter, which casts its untyped value to the type this
   * factory builds.
   */
  public final Lazy title = LazyUtils.lazy(new Function0<TextBinder<?>>() {
    @Override
    public TextBinder<?> invoke() {
      return new TextBinder<>(PassengerUserInfoActivity.this, R.id.user_info_title);
    }
  });

  public final Lazy avatar = LazyUtils.lazy(new Function0<ViewBinder>() {
    @Override
    public ViewBinder invoke() {
      return new ViewBinder(PassengerUserInfoActivity.this, R.id.user_info_avatar);
    }
  });

  public final Lazy addPhotoButton = LazyUtils.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerUserInfoActivity.this, R.id.user_info_add_photo);
    }
  });

  public final Lazy phoneRow = LazyUtils.lazy(new Function0<EditRow>() {
    @Override
    public EditRow invoke() {
      return new EditRow(PassengerUserInfoActivity.this, R.id.edit_phone_layout);
    }
  });

  public final Lazy emergencyHolder = LazyUtils.lazy(new Function0<ViewHolderBinder<?>>() {
    @Override
    public ViewHolderBinder<?> invoke() {
      // This holder and emergencyRow below are built from the same user_info_emergency_holder id:
      // one exposes the block as a whole, the other its icon, button and input.
      return new ViewHolderBinder<>(PassengerUserInfoActivity.this, R.id.user_info_emergency_holder);
    }
  });

  public final Lazy nameField = LazyUtils.lazy(new Function0<EditTextBinder>() {
    @Override
    public EditTextBinder invoke() {
      return new EditTextBinder(PassengerUserInfoActivity.this, R.id.user_info_name);
    }
  });

  public final Lazy emergencyRow = LazyUtils.lazy(new Function0<EditRow>() {
    @Override
    public EditRow invoke() {
      return new EditRow(PassengerUserInfoActivity.this, R.id.user_info_emergency_holder);
    }
  });

  public final Lazy emailField = LazyUtils.lazy(new Function0<EditTextBinder>() {
    @Override
    public EditTextBinder invoke() {
      return new EditTextBinder(PassengerUserInfoActivity.this, R.id.user_info_email);
    }
  });

  public final Lazy referralField = LazyUtils.lazy(new Function0<EditTextBinder>() {
    @Override
    public EditTextBinder invoke() {
      return new EditTextBinder(PassengerUserInfoActivity.this, R.id.user_info_referral_code);
    }
  });

  public final Lazy deleteProfileButton = LazyUtils.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerUserInfoActivity.this, R.id.user_info_delete_profile);
    }
  });

  public final Lazy logoutButton = LazyUtils.lazy(new Function0<ButtonBinder<?>>() {
    @Override
    public ButtonBinder<?> invoke() {
      return new ButtonBinder<>(PassengerUserInfoActivity.this, R.id.user_info_logout);
    }
  });

  public final Lazy photoPicker = LazyUtils.lazy(new Function0<PhotoPicker>() {
    @Override
    public PhotoPicker invoke() {
      return new PhotoPicker(PassengerUserInfoActivity.this);
    }
  });

  /**
   * Created eagerly with the activity itself rather than lazily, so it is present for every
   * onActivityResult, bindActionHandler and setPhotoHandler call, including any made before
   * onCreate finishes.
   */
  public final PhotoResultHandler photoResultHandler = new PhotoResultHandler(this);

  /**
   * All the phone getters below read from the phone row.
   */
  public final EditRow getPhoneRow() {
    return (EditRow) phoneRow.getValue();
  }

  public final EditRow getEmergencyRow() {
    return (EditRow) emergencyRow.getValue();
  }

  @Override
  public void onActivityResult(
      final int requestCode,
      final int resultCode,
      @Nullable final Intent data
  ) {
    // The base class handles the result first; then the same request code, result code and intent,
    // which may be null, go to the photo handler.
    super.onActivityResult(requestCode, resultCode, data);
    photoResultHandler.handleActivityResult(requestCode, resultCode, data);
  }

  /**
   * Keyboard visibility changes have no effect on this screen.
   */
  @Override
  public void onKeyboardVisibilityChanged(final boolean visible) {
  }

  @Override
  public void bindActionHandler(final ActionHandlers.ActionHandler handler) {
    // Only the photo result handler receives the action handler; nothing else in this class keeps
    // it.
    photoResultHandler.bindActionHandler(handler);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.setContentLayout(this, R.layout.user_info);
  }

  @Override
  public TextProperty getTitleView() {
    return (TextBinder<?>) title.getValue();
  }

  @Override
  public ViewProperty getAvatarView() {
    return (ViewBinder) avatar.getValue();
  }

  @Override
  public ButtonProperty getAddPhotoButton() {
    return (ButtonBinder<?>) addPhotoButton.getValue();
  }

  @Override
  public ImageProperty getPhoneEdit() {
    // getPhoneEdit, getPhoneTitle and getPhoneError hand out the row's icon, button and input, so
    // the error getter yields the editable input itself.
    return getPhoneRow().icon;
  }

  @Override
  public ButtonProperty getPhoneTitle() {
    return getPhoneRow().button;
  }

  @Override
  public EditTextProperty getPhoneError() {
    return getPhoneRow().input;
  }

  @Override
  public ViewHolderProperty getEmergencyHolder() {
    return (ViewHolderBinder<?>) emergencyHolder.getValue();
  }

  @Override
  public EditTextProperty name() {
    return (EditTextBinder) nameField.getValue();
  }

  @Override
  public ImageProperty getEmergencyEdit() {
    // Same mapping as the phone getters: icon for edit, input for error, button for title, all
    // from the one emergency EditRow.
    return getEmergencyRow().icon;
  }

  @Override
  public EditTextProperty getEmergencyError() {
    return getEmergencyRow().input;
  }

  @Override
  public ButtonProperty getEmergencyTitle() {
    return getEmergencyRow().button;
  }

  @Override
  public EditTextProperty getEmailField() {
    return (EditTextBinder) emailField.getValue();
  }

  @Override
  public EditTextProperty getReferralField() {
    return (EditTextBinder) referralField.getValue();
  }

  @Override
  public ButtonProperty getDeleteProfileButton() {
    return (ButtonBinder<?>) deleteProfileButton.getValue();
  }

  @Override
  public ButtonProperty getLogoutButton() {
    return (ButtonBinder<?>) logoutButton.getValue();
  }

  @Override
  public PhotoPickerProperty getPhotoPicker() {
    // Built with this activity on the first read, so no picker exists until the screen logic asks
    // for one.
    return (PhotoPicker) photoPicker.getValue();
  }

  @Override
  public void setPhotoHandler(final Consumer<PhotoResult<?>> handler) {
    // Replaces any consumer set earlier; the handler keeps only one consumer at a time.
    photoResultHandler.handler = handler;
  }
}
