/*
 * Shows one stored text item picked by an intent extra and lets the user copy it to the clipboard
 * or toggle its favourite flag. The item is loaded on an IO coroutine, then the main thread fills
 * the text and favourite views and hides the loading overlay. A delayed runnable also hides that
 * overlay after three seconds in case the load takes longer. The loaded item is kept in a field
 * that the copy and favourite listeners read, so both act on null until the load finishes. All
 * coroutines run in one MainScope that onDestroy cancels.
 */
package com.welvono.hari

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.View
import app.base.BaseActivity
import app.data.TextContent
import app.data.TextContentDao
import app.databinding.ActivityContentOptionBinding
import com.welvono.hari.data.AppDatabase
import com.mood.qutoeshello.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentOptionActivity : BaseActivity() {

    private lateinit var textContentDao: TextContentDao
    /**
     * Stays null until the IO load completes, and stays null if findById returns null, so readers
     * must handle null.
     */
    private var content: TextContent? = null
    private lateinit var binding: ActivityContentOptionBinding
    private val scope = MainScope()

    override fun createContentView(): View {
        binding = ActivityContentOptionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to id 1 when the intent carries no "content_id" extra.
        val id = intent.getIntExtra(
            "content_id",
            1
        )
        textContentDao = AppDatabase.getInstance(applicationContext).textContentDao()
        scope.launch(Dispatchers.IO) {
            content = textContentDao.findById(id)
            withContext(Dispatchers.Main) {
                // If no row is found, the text and favourite views keep their layout defaults and
                // only the loading overlay is hidden.
                content?.let { content ->
                    binding.tvContent.text = content.content
                    // Only the value 1 counts as favourited here; any other value shows the
                    // unfavourited icon and label.
                    if (content.favourite == 1) {
                        binding.ivFavorites.setImageResource(R.mipmap.ic_already_favorites)
                        binding.tvFavorite.text = getString(R.string.content_already_favorites)
                    } else {
                        binding.ivFavorites.setImageResource(R.mipmap.ic_text_favorites)
                        binding.tvFavorite.text = getString(R.string.content_favorites)
                    }
                    binding.nativeAdLayout.visibility = View.GONE
                }
                binding.layoutLoading.visibility = View.GONE
            }
        }

        binding.llFavorites.setOnClickListener(FavoriteClickListener(this))
        binding.llContentCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // If the user taps copy before the load finishes, content is null and the clip is
            // built with null text.
            val clip = ClipData.newPlainText(
                getString(R.string.app_name),
                content?.content
            )
            clipboard.setPrimaryClip(clip)
            binding.tvContentCopy.text = getString(R.string.content_text_copied)
        }
        // Hides the loading overlay 3000 ms after setup even if the database load has not returned
        // yet.
        binding.root.postDelayed(hideLoadingRunnable, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (scope.isActive) {
            scope.cancel()
        }
    }

    /**
     * Flips favourite on the shared item, updating the icon and label at once and then writing the
     * item back on IO. Only 0 becomes 1, so any other value, such as 2, becomes 0 and shows as
     * unfavourited.
     */
    class FavoriteClickListener(private val activity: ContentOptionActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val content = activity.content
            if (content != null) {
                val isFavourite = content.favourite
                activity.run {
                    if (isFavourite == 0) {
                        binding.ivFavorites.setImageResource(R.mipmap.ic_already_favorites)
                        binding.tvFavorite.text = getString(R.string.content_already_favorites)
                        content.favourite = 1
                    } else {
                        binding.ivFavorites.setImageResource(R.mipmap.ic_text_favorites)
                        binding.tvFavorite.text = getString(R.string.content_favorites)
                        content.favourite = 0
                    }
                    scope.launch(Dispatchers.IO) {
                        textContentDao.update(content)
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private val hideLoadingRunnable = Runnable {
        // The load may already have hidden the overlay, so it is set to GONE only when it is still
        // showing.
        if (binding.layoutLoading.visibility != View.GONE) {
            binding.layoutLoading.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key finishes the activity here, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.app_name)
    }

}
