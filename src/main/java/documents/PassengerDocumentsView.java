/*
 * Describes the documents screen to its presenter. Image picking is a round trip. The presenter
 * sends an ActivityEvent.Event with the document's list position through dispatchEvent, and the
 * picked image comes back as an ActivityEvent to the observeActivityEvents callback.
 */
package documents;

import java.util.function.Consumer;

import events.ActivityEvent;
import media.Image;
import properties.ButtonProperty;
import properties.ObservableList;
import properties.TextInputProperty;
import properties.TextProperty;
import properties.ValueProperty;

/** The passenger's documents: one list of image and text documents, and image picking. */
public interface PassengerDocumentsView {
    /**
     * The raw ValueProperty and ObservableList types leave the element types unchecked, so the
     * documented row shapes are the only guide.
     */
    ValueProperty getHeader();

    TextProperty getTitleView();

    TextProperty getMessage();

    /** Rows are pairs of a DocumentType and the binder of an ImageDocument or TextDocument. */
    ObservableList getDocumentsList();

    ButtonProperty getSaveButton();

    /** Asks the activity to pick an image for a document. */
    void dispatchEvent(ActivityEvent.Event event);

    /** The callback gets the activity's events (ActivityEvent), such as an image picked. */
    void observeActivityEvents(Consumer callback);

    interface TextDocument {
        TextInputProperty getTextField();
    }

    interface ImageDocument {
        TextProperty getRequiredText();

        TextProperty name();

        ValueProperty<ImageDocumentState> getImageBinder();
    }

    /** An image document's status (statuses.ImageDocumentStatuses, 0 for none) and its image. */
    class ImageDocumentState {
        public final int status;
        public final Image image;

        /**
         * Both fields are final, so a changed status or image needs a new state object.
         */
        public ImageDocumentState(int status, Image image) {
            this.status = status;
            this.image = image;
        }
    }
}
