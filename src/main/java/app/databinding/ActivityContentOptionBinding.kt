/*
 * Holds the views of the content option screen, each found once by id under an inflated
 * FrameLayout root, so callers read fields instead of searching the tree again.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mood.qutoeshello.R

/** The views of activity_content_option, as view binding makes them. */
class ActivityContentOptionBinding(
    val root: FrameLayout,
    @JvmField val tvContent: TextView,
    @JvmField val ivFavorites: ImageView,
    @JvmField val tvFavorite: TextView,
    @JvmField val llFavorites: LinearLayout,
    @JvmField val llContentCopy: LinearLayout,
    @JvmField val tvContentCopy: TextView,
    @JvmField val nativeAdLayout: View,
    @JvmField val layoutLoading: LinearLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityContentOptionBinding {
            // A null parent with attachToRoot false leaves the root unattached; the cast throws if
            // the layout's root view is not a FrameLayout.
            val root = inflater.inflate(R.layout.activity_content_option, null, false) as FrameLayout
            // Each !! turns an id absent from the layout into a NullPointerException here, at
            // inflate time, rather than at the view's first use.
            return ActivityContentOptionBinding(
                root,
                root.findViewById(R.id.tvContent)!!,
                root.findViewById(R.id.ivFavorites)!!,
                root.findViewById(R.id.tvFavorite)!!,
                root.findViewById(R.id.llFavorites)!!,
                root.findViewById(R.id.llContentCopy)!!,
                root.findViewById(R.id.tvContentCopy)!!,
                root.findViewById(R.id.nativeAdLayout)!!,
                root.findViewById(R.id.layoutLoading)!!
            )
        }
    }
}
