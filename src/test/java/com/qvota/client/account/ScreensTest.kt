/*
 * Shared helpers for screen tests, plus smoke tests that open each passenger account screen, drive
 * one bound view or callback, and check the visible result or the intent started. The top-level
 * helpers, also used by RulesTest, do the following: open a fully set-up activity, read and click
 * views by id, pop started intents, lay lists out before reading a row, and dispatch a top system
 * inset.
 */
package com.qvota.client.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import com.google.android.gms.auth.api.phone.SmsRetriever
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.passenger.view.*
import com.qvota.client.R
import common.Pair
import documents.PassengerDocumentsView.TextDocument
import events.ActivityEvent
import images.ImageState
import java.util.function.Consumer
import media.PhotoResult
import model.DocumentType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import getintouch.GetInTouchView.GetInTouchSocialView
import profile.ProfileView.ProfileItemView
import regionpicker.RegionPickerView.*
import signinstatus.SignInStatusView.StatusAction

fun <T : Activity> open(c: Class<T>): T = Robolectric.buildActivity(c, Intent()).setup().get()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.click(id: Int) = findViewById<View>(id).performClick()
/**
 * Each call takes the next intent off Robolectric's started queue; with the declared non-null
 * type, an empty queue makes the call throw.
 */
fun Activity.lastStarted(): Intent = shadowOf(this).nextStartedActivity
/** Lays the list out and gives the text of the view [id] in row [row]. */
fun Activity.rowText(list: Int, row: Int, id: Int): String {
    // The explicit measure and layout at 720 by 1280 make the list create its rows now; row
    // indexes laid-out children, so it must be among the rows that fit.
    val rv = findViewById<RecyclerView>(list)
    rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 720, 1280)
    return rv.getChildAt(row).findViewById<TextView>(id).text.toString()
}
/**
 * Dispatches insets holding only a top system inset to the content root, as a status bar would, so
 * tests can check the padding screens apply.
 */
fun insetTop(a: Activity, top: Int) = ViewCompat.dispatchApplyWindowInsets(a.findViewById(android.R.id.content),
    WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build())

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    // The phone field starts focused, a code set on it shows on its button, the request button
    // click emits one event, and opening the terms URL starts an intent with that URL as data.
    @Test fun auth() {
        val a = open(PassengerAuthActivity::class.java)
        assertTrue(a.findViewById<View>(R.id.text_input_layout_edit).isFocused)
        a.getPhoneField().setValue("+44")
        assertEquals("+44", a.text(R.id.text_input_layout_button))
        var got: Any? = null
        a.getRequestCodeButton().bindEvents(Consumer<Any> { got = it })
        a.click(R.id.auth_request_code_button)
        assertNotNull(got)
        a.openUrl(a.getTermsLink().termsUrl)
        assertEquals(Uri.parse("https://example.com/terms"), a.lastStarted().data)
    }

    // One click on the switch emits true, and presenting FINISH closes the screen.
    @Test fun signInStatus() {
        val a = open(PassengerSignInStatusActivity::class.java)
        a.getErrorTitleView().setValue("Failed")
        assertEquals("Failed", a.text(R.id.sign_in_error_title))
        var got: Any? = null
        a.switch.bindEvents(Consumer<Any> { got = it })
        a.click(R.id.sign_in_switch)
        assertEquals(true, got)
        a.getStatusPresenter().present(StatusAction.FINISH)
        assertTrue(a.isFinishing)
    }

    // The screen must register its SMS receiver at start; the check compares receiver instances,
    // not types.
    @Test fun identityCode() {
        val a = open(PassengerIdentityCodeActivity::class.java)
        assertTrue(a.findViewById<View>(R.id.identity_code_edit).isFocused)
        assertTrue(shadowOf(a.application).registeredReceivers.any { it.broadcastReceiver === a.registration.receiver.value })
        a.identity().setValue("+44 700")
        assertEquals("+44 700", a.text(R.id.identity_code_identity))
        val typed = ArrayList<String>()
        a.codeInput.setChangeListener { typed.add(it) }
        a.codeInput.setValue("1")
        a.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 4321"))
        assertEquals(listOf("4321"), typed) // the SMS code reaches the listener; the presenter's own value does not
    }

    // Rows are added as type and binder pairs; the header becomes row 0 and the item row 1, in the
    // order added.
    @Test fun regionPicker() {
        val a = open(PassengerRegionPickerActivity::class.java)
        a.getRegionList().add(Pair(ItemType.HEADER, Consumer<RegionHeader> { it.headerText.setValue("Europe") }))
        a.getRegionList().add(Pair(ItemType.ITEM, Consumer<RegionItem> { it.code.setValue("+44") }))
        assertEquals("Europe", a.rowText(R.id.region_picker_list, 0, R.id.region_picker_list_item_header))
        assertEquals("+44", a.rowText(R.id.region_picker_list, 1, R.id.region_picker_list_item_code))
    }

    @Test fun profile() {
        val a = open(PassengerProfileActivity::class.java)
        a.getItemsList().add(Pair(0, Consumer<ProfileItemView> { it.name().setValue("Wallet") }))
        assertEquals("Wallet", a.rowText(R.id.profile_items_list, 0, R.id.profile_item_name))
    }

    // A 24 pixel top inset becomes the content's top padding, keeping content below the status
    // bar.
    @Test fun profileDeletion() {
        val a = open(PassengerProfileDeletionActivity::class.java)
        insetTop(a, 24)
        assertEquals(24, a.findViewById<View>(R.id.profile_deletion_content).paddingTop)
        a.getProgressView().setVisible(true)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.profile_deletion_progress).visibility)
    }

    // Picking starts an ACTION_GET_CONTENT intent, and the URI in its result must reach the photo
    // handler as the source.
    @Test fun userInfo() {
        val a = open(PassengerUserInfoActivity::class.java)
        a.emergencyTitle.setValue("Emergency")
        assertEquals("Emergency", a.findViewById<View>(R.id.user_info_emergency_holder).findViewById<TextView>(R.id.edit_row_button).text.toString())
        var got: PhotoResult<*>? = null
        a.setPhotoHandler { got = it }
        a.getPhotoPicker().pick()
        val pick = a.lastStarted()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photo")))
        assertEquals(Uri.parse("content://photo"), got!!.source)
    }

    // Event 0 makes the screen start an activity; the content URI fed back as its result must
    // arrive as the observed event's image source.
    @Test fun documents() {
        val a = open(PassengerDocumentsActivity::class.java)
        a.getDocumentsList().add(Pair(DocumentType.TEXT, Consumer<TextDocument> { it.textField.setValue("AB123") }))
        assertEquals("AB123", a.rowText(R.id.passenger_documents_list, 0, R.id.passenger_document_text_item_textfield))
        var got: ActivityEvent? = null
        a.observeActivityEvents(Consumer<ActivityEvent> { got = it })
        a.dispatchEvent(ActivityEvent.Event(0))
        shadowOf(a).receiveResult(a.lastStarted(), Activity.RESULT_OK, Intent().setData(Uri.parse("content://doc")))
        assertEquals(Uri.parse("content://doc"), got!!.image.source)
    }

    // Email must go out as ACTION_SENDTO with a mailto data URI and a subject extra, and dialing
    // as ACTION_DIAL.
    @Test fun getInTouch() {
        val a = open(PassengerGetInTouchActivity::class.java)
        a.getSocialsList().add(Pair(0, Consumer<GetInTouchSocialView> { it.nameView.setValue("Chat") }))
        assertEquals("Chat", a.rowText(R.id.get_in_touch_socials_list, 0, R.id.get_in_touch_social_name))
        a.sendEmail("help@qvota.com", "Hi", "Text")
        val mail = a.lastStarted()
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:help@qvota.com", "Hi"), listOf(mail.action, mail.dataString, mail.getStringExtra(Intent.EXTRA_SUBJECT)))
        a.dialPhone("123")
        assertEquals(Intent.ACTION_DIAL, a.lastStarted().action)
    }

    @Test fun viewImage() {
        val a = open(PassengerViewImageActivity::class.java)
        assertNull(a.findViewById<View>(R.id.toolbar)) // no app toolbar over the viewer's own
        // The 30 pixel top inset goes to the viewer's own toolbar as padding, and the back click
        // must finish the screen.
        insetTop(a, 30)
        assertEquals(30, a.findViewById<View>(R.id.view_image_toolbar).paddingTop)
        a.imageView.setValue(ImageState(R.drawable.ic_camera))
        assertNotNull(a.findViewById<ImageView>(R.id.view_image_image).drawable)
        a.getBackButton()
        a.click(R.id.view_image_back_button)
        assertTrue(a.isFinishing)
    }
}
