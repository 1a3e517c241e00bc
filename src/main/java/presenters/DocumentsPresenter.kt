/*
 * Pairs a picker request with its activity result. dispatchEvent remembers the event and opens the
 * picker, and handleActivityResult matches the returned URI to that event.
 */
package presenters

import android.app.Activity
import android.content.Intent
import documents.PassengerDocumentsView
import events.ActivityEvent
import events.ActivityEvents
import media.Image
import mvp.Presenter
import pickers.ImagePicker

/**
 * The documents screen's image picking: an event asks [imagePicker] for an image under
 * requestCode; the image picked comes back to the view's event observers.
 */
class DocumentsPresenter(
    private val view: PassengerDocumentsView,
    private val requestCode: Int,
    private val allowMultiple: Boolean
) : Presenter {
    @JvmField
    var imagePicker: ImagePicker? = null
    private var pending: ActivityEvent.Event? = null

    fun dispatchEvent(event: ActivityEvent.Event) {
        // Only the latest event is kept, so a second dispatch before the result replaces the
        // first.
        pending = event
        // With no picker, for example after detach, the event is still stored but nothing opens.
        imagePicker?.pick(requestCode, allowMultiple)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val event = pending
        // Results with another request code, or with no event waiting, are ignored.
        if (requestCode != this.requestCode || event == null) return
        // The waiting event is cleared even when the user cancels or no URI comes back.
        pending = null
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) {
            ActivityEvents.dispatch(view, ActivityEvent(event, Image(uri)))
        }
    }

    override fun detach() {
        imagePicker = null
    }
}
