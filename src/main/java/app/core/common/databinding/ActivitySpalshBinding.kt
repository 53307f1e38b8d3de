package app.core.common.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mood.qutoeshello.R

/** The views of activity_spalsh, as view binding makes them. */
class ActivitySpalshBinding(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySpalshBinding(inflater.inflate(R.layout.activity_spalsh, null, false) as FrameLayout)
    }
}
