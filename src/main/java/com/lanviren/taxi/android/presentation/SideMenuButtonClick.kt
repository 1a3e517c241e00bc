package com.lanviren.taxi.android.presentation

import android.app.Activity
import android.view.View
import menu.SideMenuView

/** Opens the side menu of the activity (a [SideMenuView]). */
class SideMenuButtonClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = (activity as SideMenuView).sideMenu.open()
}
