package com.welvono.hari.databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The category list of activity_main, as view binding makes it. */
class CategoryLayoutBinding(val root: LinearLayout, @JvmField val rvCategory: RecyclerView)
