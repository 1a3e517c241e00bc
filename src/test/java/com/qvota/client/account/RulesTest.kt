/*
 * Robolectric tests that pin down behaviour rules of passenger screens. They cover reading a code
 * from an SMS result, document image row states, region name colours, the no-internet and progress
 * bottom bars, where the progress bar sits on trip screens, how network loss and return drive the
 * no-internet bar, and the content's offset under the toolbar. Each test opens its activity
 * through the shared open helper and drives views or callbacks directly.
 */
package com.qvota.client.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanviren.taxi.passenger.view.*
import com.lanviren.taxi.passenger.view.PassengerDocumentsActivity.DocumentsAdapter.DocumentImageBinder
import com.lanviren.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout
import com.lanviren.taxi.passenger.widget.bottombar.layout.ProgressBottomBarLayout
import com.qvota.client.R
import documents.PassengerDocumentsView.ImageDocumentState
import host.BottomBarHost
import media.Image
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import properties.StatusProperty.Status
import statuses.ImageDocumentStatuses.*

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    // Delivers an SMS retriever result with the given result code and message to a fresh code
    // screen and returns what its code field then shows.
    private fun sms(result: Int, text: String?): String {
        val a = open(PassengerIdentityCodeActivity::class.java)
        a.onActivityResult(10, result, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
        return a.text(R.id.identity_code_edit)
    }

    // With two digit groups the later one is expected, a lone three-digit group gives an empty
    // field, and a cancelled result leaves the field empty even when the text holds a code.
    @Test fun smsCode() {
        assertEquals("56789", sms(Activity.RESULT_OK, "Code 1234, ref 56789"))
        assertEquals("5678", sms(Activity.RESULT_OK, "Your code: 1234\nor 5678.\nValid 5 min"))
        assertEquals("", sms(Activity.RESULT_OK, "Code 123 x"))
        assertEquals("", sms(Activity.RESULT_CANCELED, "Code 1234"))
    }

    // Loading shows the loading icon with an animation; loaded shows the image and clears both
    // icon and animation; null brings back the camera icon and clears the image.
    @Test fun documentImageStates() {
        val a = open(PassengerDocumentsActivity::class.java)
        val row = LayoutInflater.from(a).inflate(R.layout.passenger_document_image_item, null)
        val icon = row.findViewById<ImageView>(R.id.passenger_document_image_item_image_icon)
        val image = row.findViewById<ImageView>(R.id.passenger_document_image_item_image)
        val b = DocumentImageBinder(row)
        b.setValue(ImageDocumentState(LOADING, null))
        assertEquals(R.drawable.ic_onde, shadowOf(icon.drawable).createdFromResId)
        assertNotNull(icon.animation)
        b.setValue(ImageDocumentState(LOADED, Image(R.drawable.ic_cross)))
        assertEquals(R.drawable.ic_cross, shadowOf(image.drawable).createdFromResId)
        assertNull(icon.drawable)
        assertNull(icon.animation)
        b.setValue(ImageDocumentState(LOADED, Image(R.drawable.ic_onde))) // another image, same status
        assertEquals(R.drawable.ic_onde, shadowOf(image.drawable).createdFromResId)
        b.setValue(null)
        assertEquals(R.drawable.ic_camera, shadowOf(icon.drawable).createdFromResId)
        assertNull(image.drawable)
    }

    // The row is inflated with the activity as context so theme colours resolve, and each status
    // is checked against the activity's own colour resource.
    @Test fun regionNameStyle() {
        val a = open(PassengerRegionPickerActivity::class.java)
        val row = LayoutInflater.from(a).inflate(R.layout.region_picker_list_item, null)
        val name = RegionItemNameView(row, R.id.region_picker_list_item_country_name)
        name.setStatus(Status.Highlighted)
        assertEquals(a.getColor(R.color.technical_1), name.view.currentTextColor)
        name.setStatus(Status.DEFAULT)
        assertEquals(a.getColor(R.color.technical_3), name.view.currentTextColor)
    }

    @Test fun bottomBar() {
        val a = open(PassengerAuthActivity::class.java)
        val host: BottomBarHost = a
        val holder = a.findViewById<ViewGroup>(R.id.layout_holder)
        // singleOrNull gives null both when no bar of the type is present and when two are, so a
        // duplicate bar also fails the checks.
        fun <T : View> bar(c: Class<T>) = (0 until holder.childCount).map { holder.getChildAt(it) }.filterIsInstance(c).singleOrNull()
        fun action() = bar(NoInternetBottomBarLayout::class.java)!!.findViewById<View>(R.id.no_internet_action)
        // Without an action callback the action button stays gone; with one, it shows, runs the
        // callback on click, and the bar is removed.
        host.showNoInternet("Offline", "Retry", null, null)
        assertEquals("Offline", a.text(R.id.no_internet_text))
        assertEquals(View.GONE, action().visibility)
        var ran = false
        host.showNoInternet("Offline", "Retry", { ran = true }, null)
        assertEquals(View.VISIBLE, action().visibility)
        action().performClick()
        assertTrue(ran)
        assertNull(bar(NoInternetBottomBarLayout::class.java))

        // A text adds the bar and reports id 7 as visible; a null text removes it and reports 7 as
        // hidden, in that order.
        val seen = ArrayList<kotlin.Pair<Int, Boolean>>()
        host.progressController().setVisibilityConsumer { r, v -> seen.add(r to v) }
        host.progressController().showProgress("Wait", 7, false)
        assertNotNull(bar(ProgressBottomBarLayout::class.java))
        host.progressController().showProgress(null, 7, false)
        assertNull(bar(ProgressBottomBarLayout::class.java))
        assertEquals(listOf(7 to true, 7 to false), seen)
    }

    // On the trip screen the bar takes the SOS button's anchor at the top end; on the total screen
    // it goes to the bottom of its parent instead.
    @Test fun progressBarTakesTheSosPlaceOrTheBottom() {
        val trip = open(PassengerTripActivity::class.java)
        trip.progressController().showProgress("Wait", 7, true)
        val sos = trip.findViewById<View>(R.id.sos_button).layoutParams as CoordinatorLayout.LayoutParams
        val params = find(trip.window.decorView, ProgressBottomBarLayout::class.java)!!.layoutParams as CoordinatorLayout.LayoutParams
        assertEquals(Gravity.TOP or Gravity.END, params.gravity)
        assertEquals(sos.anchorId, params.anchorId)

        val total = open(PassengerTripTotalActivity::class.java) // its SOS button is not in a CoordinatorLayout
        total.progressController().showProgress("Wait", 7, true)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = find(total.window.decorView, ProgressBottomBarLayout::class.java)!!
        assertTrue(bar.top > 0)
        assertEquals((bar.parent as View).height, bar.bottom)
    }

    // Two networks come up, then drop one at a time: losing the first shows no bar, losing the
    // last shows it, and any network returning hides it.
    @Test fun noInternetOnlyWhenNoNetworkIsLeft() {
        val a = open(PassengerAuthActivity::class.java)
        val callbacks = shadowOf(a.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Sends onLost or onAvailable for the given network id to every registered callback, idles
        // the main looper so posted UI work runs, then returns the no-internet bar if the window
        // holds one.
        fun network(lost: Boolean, id: Int): View? {
            val network = ShadowNetwork.newInstance(id)
            callbacks.forEach { if (lost) it.onLost(network) else it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idle()
            return find(a.window.decorView, NoInternetBottomBarLayout::class.java)
        }
        network(false, 1)
        network(false, 2)
        assertNull(network(true, 1))
        assertNotNull(network(true, 2))
        assertNull(network(false, 1))
    }

    // Depth-first search that returns the first view of the type, the root included, or null.
    private fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    // The content's top margin must equal the toolbar container height minus the gradient height;
    // bar > 0 rules out an unmeasured layout where both are zero.
    @Test fun toolbarContentBehavior() {
        val a = open(PassengerSignInStatusActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = a.findViewById<View>(R.id.toolbar_container).height - a.findViewById<View>(R.id.toolbar_gradient).height
        assertTrue(bar > 0)
        assertEquals(bar, (a.findViewById<View>(R.id.content_container).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
