package com.welvono.hari

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.RatingBar
import app.data.prefs.util.SPUtils
import com.mood.qutoeshello.R

/** Reads an int from the app's preferences, 0 when unset. */
fun getPrefInt(key: String): Int = SPUtils.preferences().getInt(key, 0)

/** Asks for one to five stars; submit stores them under STAR_KEY and closes. */
class RatingDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        val ratingBar = findViewById<RatingBar>(R.id.ratingBar)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            SPUtils.putInt("STAR_KEY", ratingBar.rating.toInt())
            dismiss()
        }
    }
}
