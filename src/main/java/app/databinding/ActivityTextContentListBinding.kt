package app.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_text_content_list, as view binding makes them. */
class ActivityTextContentListBinding(
    val root: RelativeLayout,
    @JvmField val banner: LinearLayout,
    @JvmField val layoutLoading: LinearLayout,
    @JvmField val rvContent: RecyclerView,
    @JvmField val tvDataTip: TextView
)
