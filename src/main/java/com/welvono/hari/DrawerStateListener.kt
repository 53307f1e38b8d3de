package com.welvono.hari

import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** Rebuilds the options menu whenever the drawer opens or closes. */
class DrawerStateListener(private val activity: Activity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        activity.invalidateOptionsMenu()
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.invalidateOptionsMenu()
    }
}
