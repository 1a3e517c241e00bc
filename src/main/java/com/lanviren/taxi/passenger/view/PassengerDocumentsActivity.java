/*
 * Shows a passenger's documents as a list of image and text rows, with a title, message, header
 * and save button exposed to the document view contract. Binders and the presenter are built
 * lazily on first access. onCreate sets the layout, gives the presenter an image picker and turns
 * off list selection. Activity events and activity results are forwarded to the presenter. Each
 * image row draws its tile from an ImageDocumentState through DocumentImageBinder, which redraws
 * only on a change and picks an empty, in-progress or filled look from the status.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import baseactivity.BaseListActivity;
import adapters.ViewHolderFactory;
import binders.ButtonBinder;
import binders.ImageBinder;
import binders.TextBinder;
import binders.ValueBinder;
import com.qvota.client.R;
import documents.PassengerDocumentsView;
import events.ActivityEvent;
import events.ActivityEvents;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import lists.SelectableListAdapter;
import media.Image;
import model.DocumentType;
import pickers.ImagePicker;
import presentation.ScreenModel;
import presenters.DocumentsPresenter;
import properties.ButtonProperty;
import properties.ObservableList;
import properties.TextInputProperty;
import properties.TextProperty;
import properties.ValueProperty;
import statuses.ImageDocumentStatuses;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import ui.ViewUtils;

import java.util.function.Consumer;

public final class PassengerDocumentsActivity extends BaseListActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements PassengerDocumentsView {
    /**
     * Same value as the view type DocumentsAdapter turns into an image row.
     */
    public static final int DEFAULT_TYPE = 0;

    public final Lazy title = LazyKt.lazy(() -> new TextBinder<>(this, R.id.passenger_documents_title));
    public final Lazy message = LazyKt.lazy(() -> new TextBinder<>(this, R.id.passenger_documents_message));
    public final Lazy documentsList = LazyKt.lazy(() -> new SelectableListAdapter<>(this, R.id.passenger_documents_list,
            new DocumentsAdapter(), null, false));
    public final Lazy saveButton = LazyKt.lazy(() -> new ButtonBinder<>(this, R.id.passenger_documents_save_button));
    public final Lazy header = LazyKt.lazy(HeaderValueInitializer.INSTANCE);
    /**
     * The presenter holds this activity as its view; it is created on first use by onCreate,
     * dispatchEvent or onActivityResult.
     */
    public final Lazy presenter = LazyKt.lazy(() -> new DocumentsPresenter(this, 1024, false));

    @Override
    public ValueProperty getHeader() {
        return (ValueBinder) header.getValue();
    }

    @Override
    public TextProperty getTitleView() {
        return (TextBinder) title.getValue();
    }

    @Override
    public TextProperty getMessage() {
        return (TextBinder) message.getValue();
    }

    @Override
    public ObservableList getDocumentsList() {
        return (SelectableListAdapter) documentsList.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base onCreate has already finished the activity, the layout, picker and list
        // setup are all skipped.
        if (!isFinishing()) {
            ViewUtils.setContentLayout(this, R.layout.passenger_documents);
            // First access creates the presenter, which receives a picker tied to this activity;
            // the next step makes the document list non-selectable.
            getPresenter().imagePicker = new ImagePicker(this);
            ((SelectableListAdapter) this.documentsList.getValue()).selectable = false;
        }
    }

    @Override
    public ButtonProperty getSaveButton() {
        return (ButtonBinder) saveButton.getValue();
    }

    @Override
    public void dispatchEvent(ActivityEvent.Event event) {
        // Events are not handled here; each one goes straight to the presenter.
        getPresenter().dispatchEvent(event);
    }

    public final DocumentsPresenter getPresenter() {
        return (DocumentsPresenter) presenter.getValue();
    }

    @Override
    public void observeActivityEvents(Consumer callback) {
        ActivityEvents.observe(this, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handler runs first, then every result, whatever its request code, goes to the
        // presenter.
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The view type is a DocumentType ordinal: 0 gives an image row, 1 gives a text row.
     */
    public static final class DocumentsAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // values()[viewType].ordinal() equals viewType. A viewType outside the enum throws
            // ArrayIndexOutOfBoundsException before the branch is reached.
            int ordinal = DocumentType.values()[viewType].ordinal();
            RecyclerView.ViewHolder documentViewHolder;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Reached only if DocumentType gains a third constant and its ordinal is
                    // passed as the view type.
                    throw new NoWhenBranchMatchedException();
                }
                documentViewHolder = new TextDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_document_text_item, parent, false));
            } else {
                documentViewHolder = new ImageDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_document_image_item, parent, false));
            }
            return documentViewHolder;
        }

        /**
         * Row for a text document, holding just a text field bound through
         * DocumentTextFieldBinder.
         */
        public static final class TextDocumentViewHolder extends RecyclerView.ViewHolder implements PassengerDocumentsView.TextDocument {
            public final TextInputProperty textField;

            public TextDocumentViewHolder(View itemView) {
                super(itemView);
                this.textField = new DocumentTextFieldBinder(itemView, R.id.passenger_document_text_item_textfield);
            }

            @Override
            public TextInputProperty getTextField() {
                return this.textField;
            }
        }

        /**
         * Row for an image document: name and required-text labels plus the image tile, which
         * getImageBinder exposes as a ValueProperty of ImageDocumentState.
         */
        public static final class ImageDocumentViewHolder extends RecyclerView.ViewHolder implements PassengerDocumentsView.ImageDocument {
            public final TextProperty name;
            public final TextProperty requiredText;
            public final DocumentImageBinder imageBinder;

            public ImageDocumentViewHolder(View itemView) {
                super(itemView);
                this.name = new TextBinder<>(itemView, R.id.passenger_document_image_item_name);
                this.requiredText = new TextBinder<>(itemView, R.id.passenger_document_image_item_required_text);
                this.imageBinder = new DocumentImageBinder(itemView);
            }

            @Override
            public TextProperty getRequiredText() {
                return this.requiredText;
            }

            @Override
            public TextProperty name() {
                return this.name;
            }

            @Override
            public ValueProperty<PassengerDocumentsView.ImageDocumentState> getImageBinder() {
                return this.imageBinder;
            }
        }

        /**
         * Draws one image document from its state. It redraws only when the status differs from
         * lastStatus or the image from lastImage.
         */
        public static final class DocumentImageBinder implements ValueProperty {
            /**
             * The tile button; imageHolder puts an Image into it, and imageIcon is the overlay
             * that shows a camera, a rotating icon or nothing.
             */
            public final ImageButton imageButton;
            public final ImageBinder<ImageButton> imageHolder;
            public final ImageView imageIcon;
            /**
             * Starts at EMPTY, and a null state or status 0 is also recorded as EMPTY.
             */
            public int lastStatus;
            /**
             * Compared by reference, so an equal but distinct Image still counts as a change.
             */
            public Image lastImage;

            @Override
            public void setValue(Object value) {
                // Callers must pass an ImageDocumentState or null; any other type throws
                // ClassCastException.
                PassengerDocumentsView.ImageDocumentState imageDocumentState = (PassengerDocumentsView.ImageDocumentState) value;
                int newStatus = 0;
                // Skips all drawing when neither status nor image changed, with a null state
                // compared as status 0 and no image; an unchanged state leaves any running
                // rotation alone.
                if ((imageDocumentState == null ? 0 : imageDocumentState.status) != this.lastStatus
                        || (imageDocumentState == null ? null : imageDocumentState.image) != this.lastImage) {
                    int status;
                    if (imageDocumentState == null) {
                        status = 0;
                    } else {
                        status = imageDocumentState.status;
                    }
                    int mappedStatus;
                    // Status 0 skips the table and is drawn as the empty tile, the same as a table
                    // value of 1.
                    if (status == 0) {
                        mappedStatus = -1;
                    } else {
                        // Example: a status with ordinal 1 maps to 2 and starts the rotating icon;
                        // ordinal 2 maps to 3 and shows the image. An ordinal of 3 or more finds
                        // 0, matches no branch and leaves the views as they are, though lastStatus
                        // and lastImage still update.
                        mappedStatus = StatusMapping.ORDINALS[ImageDocumentStatuses.ordinal(status)];
                    }
                    int defaultStatus = ImageDocumentStatuses.EMPTY;
                    if (mappedStatus != -1 && mappedStatus != 1) {
                        if (mappedStatus != 2) {
                            if (mappedStatus == 3) {
                                // The state is non-null here, since a null state gives status 0
                                // and so the value -1.
                                Image image = imageDocumentState.image;
                                this.imageButton.setBackgroundResource(R.drawable.document_image_background);
                                this.imageHolder.setValue(image);
                                // Removing the icon drawable and its animation clears any camera
                                // or rotating icon left from an earlier state.
                                this.imageIcon.setImageDrawable(null);
                                this.imageIcon.clearAnimation();
                            }
                        } else {
                            this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                            this.imageHolder.setValue(null);
                            this.imageIcon.setImageResource(R.drawable.ic_onde);
                            ImageView imageView = this.imageIcon;
                            // SRC_IN keeps the icon's shape and replaces its colour with
                            // technical_4.
                            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.technical_4),
                                    PorterDuff.Mode.SRC_IN);
                            // One full turn about the view's centre. A turn takes 500 ms and repeats
                            // without end, at constant speed because of the linear interpolator.
                            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(500L);
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            // Clearing first drops any rotation already running before the new one
                            // starts.
                            this.imageIcon.clearAnimation();
                            this.imageIcon.startAnimation(rotateAnimation);
                        }
                    } else {
                        // Empty tile: no image, a camera icon tinted with technical_1 and no
                        // animation.
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                        this.imageHolder.setValue(null);
                        this.imageIcon.setImageResource(R.drawable.ic_camera);
                        ImageView imageView = this.imageIcon;
                        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.technical_1),
                                PorterDuff.Mode.SRC_IN);
                        this.imageIcon.clearAnimation();
                    }
                    if (imageDocumentState != null) {
                        newStatus = imageDocumentState.status;
                    }
                    // A status of 0 is stored as EMPTY, so the next comparison is made against the
                    // recorded value, not against 0.
                    this.lastStatus = newStatus != 0 ? newStatus : defaultStatus;
                    this.lastImage = imageDocumentState == null ? null : imageDocumentState.image;
                }
            }

            public DocumentImageBinder(View itemView) {
                this.imageButton = itemView.findViewById(R.id.passenger_document_image_item_image);
                this.imageHolder = new ImageBinder<>(this.imageButton);
                this.imageIcon = itemView.findViewById(R.id.passenger_document_image_item_image_icon);
                // Because of this, a first value that is null, or that has status EMPTY, does not
                // change the views as inflated.
                this.lastStatus = ImageDocumentStatuses.EMPTY;
                // setClipToOutline exists only from API 21; there the tile's content is clipped to
                // its outline, and on older versions it is drawn unclipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.imageButton.setClipToOutline(true);
                }
            }

            /**
             * Events, enabling and visibility do nothing here; this binder only reacts to
             * setValue.
             */
            @Override
            public void bindEvents(Consumer callback) {
            }

            @Override
            public void setEnabled(boolean enabled) {
            }

            @Override
            public void setVisible(boolean visible) {
            }

            // Maps each image document status to the branch handled in setValue.
            public static final class StatusMapping {
                public static final int[] ORDINALS;

                static {
                    // Indexed by ImageDocumentStatuses ordinal: ordinals 0, 1 and 2 map to 1, 2
                    // and 3, and any further ordinal keeps Java's default 0.
                    int[] ordinals = new int[ImageDocumentStatuses.values().length];
                    ordinals[0] = 1;
                    ordinals[1] = 2;
                    ordinals[2] = 3;
                    ORDINALS = ordinals;
                }
            }
        }
    }
}
