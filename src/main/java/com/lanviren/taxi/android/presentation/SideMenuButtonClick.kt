/*
 * Each click builds a new SideMenu for the activity and opens it; the clicked view is ignored.
 */
package com.lanviren.taxi.android.presentation

import android.app.Activity
import android.view.View
import passengerui.SideMenu

/** Opens the activity's side menu. */
class SideMenuButtonClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = SideMenu(activity).open()
}
