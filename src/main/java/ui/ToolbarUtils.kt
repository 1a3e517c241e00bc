/*
 * Screen setup helpers for activities. Most set the content through ViewUtils.setContent, with or
 * without the toolbar, under several names. Others wire list placeholders, the back button and
 * top-inset callbacks, and send intents for links, email and calls. A toolbar variant must run
 * before setupToolbar(activity), which looks up the toolbar in the content that was set.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.qvota.client.R

object ToolbarUtils {
    /**
     * Puts the layout under the toolbar, the same as setContentWithToolbar.
     */
    @JvmStatic
    fun setContentLayout(activity: Activity, layout: Int) = ViewUtils.setContent(activity, layout, true)

    /** A layout is set under the app toolbar; a view's id makes that view the placeholder of its list. */
    @JvmStatic
    fun setupToolbar(activity: Activity, res: Int) =
        if (activity.resources.getResourceTypeName(res) == "layout") ViewUtils.setContent(activity, res, true)
        else setListPlaceholder(activity, res)

    /** The view shows while the list beside it (the RecyclerView in its parent) has no rows. */
    @JvmStatic
    fun setListPlaceholder(activity: Activity, id: Int) {
        // The id must be in the current content, because the lookup result is used without a null
        // check.
        val placeholder = activity.findViewById<View>(id)
        // Takes the first RecyclerView among the placeholder's siblings; if there is none, first
        // throws NoSuchElementException.
        val list = (placeholder.parent as ViewGroup).children.first { it is RecyclerView } as RecyclerView
        // Checks again on every layout pass, so the placeholder follows row changes; a missing
        // adapter counts as no rows.
        list.viewTreeObserver.addOnGlobalLayoutListener {
            placeholder.isVisible = (list.adapter?.itemCount ?: 0) == 0
        }
    }

    @JvmStatic
    fun setContentWithToolbar(activity: Activity, layout: Int) = ViewUtils.setContent(activity, layout, true)

    /**
     * Unlike ViewUtils.setContentView, this one leaves out the toolbar.
     */
    @JvmStatic
    fun setContentView(activity: Activity, layout: Int) = ViewUtils.setContent(activity, layout, false)

    /**
     * Another name for setContentView here: plain content without the toolbar.
     */
    @JvmStatic
    fun init(activity: Activity, layout: Int) = ViewUtils.setContent(activity, layout, false)

    /** The layout drawn edge to edge, under the status bar. */
    @JvmStatic
    fun setFullScreenContentView(activity: Activity, layout: Int) {
        // Turns on edge-to-edge drawing, then sets the plain content.
        ViewUtils.setEdgeToEdge(activity, true)
        ViewUtils.setContent(activity, layout, false)
    }

    /** The toolbar's navigation button goes back. */
    @JvmStatic
    fun setupToolbar(activity: Activity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        // The navigation click behaves like the system back press.
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    /**
     * setTopInsetListener, setPaddingListener and doOnStatusBarHeight all register the same
     * top-inset callback, and a later call replaces an earlier one.
     */
    @JvmStatic
    fun setTopInsetListener(activity: Activity, block: (Int) -> Unit) = ViewUtils.doOnTopInset(activity, block)

    @JvmStatic
    fun setPaddingListener(activity: Activity, block: (Int) -> Unit) = ViewUtils.doOnTopInset(activity, block)

    @JvmStatic
    fun doOnStatusBarHeight(activity: Activity, block: (Int) -> Unit) = ViewUtils.doOnTopInset(activity, block)

    /** The empty placeholder stays hidden until its screen shows it. */
    @JvmStatic
    fun setEmptyView(activity: Activity, id: Int) {
        // GONE takes the view out of the layout until it is shown. setEmptyPlaceholder and setup
        // do the same.
        activity.findViewById<View>(id).visibility = View.GONE
    }

    @JvmStatic
    fun setEmptyPlaceholder(activity: Activity, id: Int) = setEmptyView(activity, id)

    @JvmStatic
    fun setup(activity: Activity, id: Int) = setEmptyView(activity, id)

    @JvmStatic
    fun clearFocus(activity: Activity) {
        // Does nothing when no view has focus.
        activity.currentFocus?.clearFocus()
    }

    /**
     * Uri.parse does not check the URL. startActivity throws ActivityNotFoundException when no app
     * takes the intent, here and in sendEmail and dial.
     */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * ACTION_SENDTO with a mailto URI reaches apps that handle mailto. A null subject or text is
     * stored as a null extra.
     */
    @JvmStatic
    fun sendEmail(activity: Activity, email: String, subject: String?, text: String?) =
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text))

    /**
     * ACTION_DIAL opens the dialler with the number filled in and needs no call permission.
     */
    @JvmStatic
    fun dial(activity: Activity, phone: String) =
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    /**
     * Another name for dial.
     */
    @JvmStatic
    fun dialPhone(activity: Activity, phone: String) = dial(activity, phone)
}
