package com.welvono.hari.databinding

import android.widget.LinearLayout
import android.widget.TextView

/** The drawer menu of activity_main, as view binding makes it. */
class MenuLayoutBinding(
    val root: LinearLayout,
    @JvmField val menuLayout: LinearLayout,
    @JvmField val tvAppraise: TextView,
    @JvmField val tvExit: TextView,
    @JvmField val tvFavorite: TextView,
    @JvmField val tvHome: TextView,
    @JvmField val tvRecommend: TextView
)
