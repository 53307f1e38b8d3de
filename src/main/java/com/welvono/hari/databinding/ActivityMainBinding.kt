package com.welvono.hari.databinding

import androidx.drawerlayout.widget.DrawerLayout

/** The views of activity_main, as view binding makes them. */
class ActivityMainBinding(
    val root: DrawerLayout,
    @JvmField val categoryLayout: CategoryLayoutBinding,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val menuLayout: MenuLayoutBinding
)
