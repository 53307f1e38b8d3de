/*
 * Shows a drawer screen whose main content is a list of text categories loaded from the database
 * for the device language, with a side menu for rating, favorites, recommendations and exit.
 * createContentView builds the view binding by hand, and initViews reads that binding to wire the
 * drawer toggle, the list adapter and the menu clicks, then starts the coroutine that fills the
 * list. Ad state comes from AdManager through two callbacks. callback refreshes the list when
 * native ads are present. reloadCallback is set in onStart and cleared in onStop, and it drops the
 * current native ad and loads again.
 */
package com.welvono.hari

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AdManager
import app.adapter.TextCategoryAdapter
import app.base.BaseActivity
import app.data.TextCategory
import app.data.TextCategoryDao
import com.welvono.hari.data.AppDatabase
import com.welvono.hari.base.App
import com.welvono.hari.databinding.ActivityMainBinding
import com.welvono.hari.databinding.CategoryLayoutBinding
import com.welvono.hari.databinding.MenuLayoutBinding
import com.mood.qutoeshello.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityMainBinding

    private lateinit var textCategoryDao : TextCategoryDao
    private lateinit var drawerToggle : ActionBarDrawerToggle
    private lateinit var adapter : TextCategoryAdapter
    /**
     * Incremented on every onStart and never reset, so onResume's check for 3 is true only on the
     * third start, e.g. after the user has returned from other screens twice.
     */
    private var startCount = 0

    /**
     * Main-dispatcher scope that runs the category query started in initViews; onDestroy cancels
     * it.
     */
    private val scope = MainScope()

    /**
     * Lazy, so the dialog is built only the first time onClick or onResume needs to show it.
     */
    private val ratingDialog : RatingDialog by lazy {
        RatingDialog(this)
    }

    /**
     * Inflates activity_main and looks up every required view by id, throwing NullPointerException
     * with the resource name when one is absent. It then assembles ActivityMainBinding manually.
     * binding is only assigned here, so initViews depends on this having run first.
     */
    override fun createContentView(): View {
        val view = this.layoutInflater.inflate(R.layout.activity_main, null, false)
        val categoryLayoutView = view.findViewById<View?>(R.id.categoryLayout)
        if (categoryLayoutView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.categoryLayout
                    )
                )
            )
        }
        val rvCategory = categoryLayoutView.findViewById<RecyclerView?>(R.id.rvCategory)
        if (rvCategory == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    categoryLayoutView.resources.getResourceName(
                        R.id.rvCategory
                    )
                )
            )
        }
        // The casts assume categoryLayout and menuLayout are LinearLayouts in the XML; any other
        // type fails with ClassCastException.
        val categoryLayout = CategoryLayoutBinding(categoryLayoutView as LinearLayout, rvCategory)
        val drawerLayout = view as DrawerLayout
        val menuLayoutView = view.findViewById<View?>(R.id.menuLayout)
        if (menuLayoutView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.menuLayout
                    )
                )
            )
        }
        val tvAppraise = menuLayoutView.findViewById<View?>(R.id.tvAppraise)
        if (tvAppraise == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    menuLayoutView.resources.getResourceName(
                        R.id.tvAppraise
                    )
                )
            )
        }
        val tvExit = menuLayoutView.findViewById<View?>(R.id.tvExit)
        if (tvExit == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    menuLayoutView.resources.getResourceName(
                        R.id.tvExit
                    )
                )
            )
        }
        val tvFavorite = menuLayoutView.findViewById<View?>(R.id.tvFavorite)
        if (tvFavorite == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    menuLayoutView.resources.getResourceName(
                        R.id.tvFavorite
                    )
                )
            )
        }
        val tvHome = menuLayoutView.findViewById<View?>(R.id.tvHome)
        if (tvHome == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    menuLayoutView.resources.getResourceName(
                        R.id.tvHome
                    )
                )
            )
        }
        val tvRecommend = menuLayoutView.findViewById<View?>(R.id.tvRecommend)
        if (tvRecommend == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    menuLayoutView.resources.getResourceName(
                        R.id.tvRecommend
                    )
                )
            )
        }
        // menuLayoutView fills both the root slot and the next slot of the binding.
        val menuLayout = MenuLayoutBinding(
            menuLayoutView as LinearLayout,
            menuLayoutView,
            tvAppraise as TextView,
            tvExit as TextView,
            tvFavorite as TextView,
            tvHome as TextView,
            tvRecommend as TextView
        )
        // The inflated root is the DrawerLayout, so it is passed as both the root and the
        // drawerLayout field.
        binding = ActivityMainBinding(drawerLayout, categoryLayout, drawerLayout, menuLayout)
        return drawerLayout
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.app_name)
    }

    override fun initViews() {
        // Links the action bar home button to the drawer; syncState makes the indicator match the
        // drawer's current open or closed state. app_name is used for both the open and close
        // descriptions.
        drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // A second drawer listener receives the same events as the toggle.
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))

        textCategoryDao = AppDatabase.getInstance(this).textCategoryDao()

        // Read once here, e.g. "de", and matched against stored category languages.
        val language = Locale.getDefault().language

        val textCategoryList = ArrayList<TextCategory>()
        // The adapter starts empty and is attached immediately, so the RecyclerView has an adapter
        // before the query finishes; setList later replaces its contents.
        adapter = TextCategoryAdapter(textCategoryList)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.categoryLayout.rvCategory.adapter = adapter
        binding.categoryLayout.rvCategory.layoutManager = LinearLayoutManager(this)

        scope.launch {

            var categoryList = textCategoryDao.findByLanguage(language)

            // Fall back to English when nothing exists for the device language
            if (categoryList.isEmpty()) {
                categoryList = textCategoryDao.findByLanguage("en")
            }

            // Insert extra entries of item type 2 into the list
            if (App.instance.showAd && App.instance.adConfig.type == 1 && App.instance.adConfig.group == 1) {

                // With more than 13 categories, two entries are inserted, the first at index 3.
                // The second goes at index 13, counted after the first insert, so it lands before
                // original item 12. For example, 20 categories become 22 entries with inserts at 3
                // and 13. With 13 or fewer, a single entry goes at the top.
                if (categoryList.size > 13) {
                    categoryList.add(3, TextCategory(0, null, null, 0, 2, 15))

                    categoryList.add(13, TextCategory(0, null, null, 0, 2, 15))
                } else {
                    categoryList.add(0, TextCategory(0, null, null, 0, 2, 15))
                }

            }

            adapter.setList(categoryList)
        }

        adapter.addChildClickViewIds(R.id.contentLayout)

        // Only itemType 1 entries open a list, so the inserted type 2 entries ignore taps. This
        // path sends the category id with content_type 1, while the menu's favorites and recommend
        // items send types 2 and 3 without a category id.
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val textCategory = baseQuickAdapter.data[position] as TextCategory
            if (textCategory.itemType == 1){
                val intent = Intent(this@MainActivity, TextContentListActivity::class.java)
                intent.putExtra("category_id", textCategory.id)
                intent.putExtra("content_type", 1)
                startActivity(intent)
            }
        }

        // Consume clicks on the menu background
        binding.menuLayout.root.setOnClickListener(this)

        binding.menuLayout.tvAppraise.setOnClickListener(this)
        binding.menuLayout.tvExit.setOnClickListener(this)
        binding.menuLayout.tvHome.setOnClickListener(this)
        binding.menuLayout.tvFavorite.setOnClickListener(this)
        binding.menuLayout.tvRecommend.setOnClickListener(this)

        // Home starts highlighted; onClick resets it to white on any menu click.
        binding.menuLayout.tvHome.setBackgroundColor(ContextCompat.getColor(this, R.color.menu_click_color))

        loadAds()
    }

    /**
     * Both branches set callback to refresh this activity's list, but a native ad is requested
     * only when adFree is false.
     */
    private fun loadAds(){
        with(AdManager.instance) {

            if (adFree) {

                callback = { refreshAdapter(this@MainActivity) }

            } else {

                callback = { refreshAdapter(this@MainActivity) }

                loadNativeAd(baseContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

            }
        }
    }

    /**
     * The Home highlight is cleared before dispatch, even for taps on Home or the menu background.
     * Those taps reach else and return without closing the drawer. Exit also returns early, and
     * the remaining items close the drawer after starting their screen.
     */
    override fun onClick(v: View) {

        binding.menuLayout.tvHome.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        when(v.id){

            R.id.tvAppraise -> {

                // A stored rating above 3 opens the store listing for this package; anything
                // lower, including the 0 that onResume treats as unrated, shows the rating dialog
                // again.
                if (getPrefInt("STAR_KEY")>3){

                    val uri = Uri.parse("market://details?id=$packageName")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK opens the store page in its own task rather than on this activity's
                    // stack.
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    startActivity(goToMarket)
                }else{

                    ratingDialog.show()
                }

            }

            R.id.tvExit -> {
                finish()
                return
            }

            R.id.tvFavorite -> {

                val intent = Intent(this, TextContentListActivity::class.java)
                intent.putExtra("content_type", 2)
                startActivity(intent)
            }

            R.id.tvRecommend -> {

                val intent = Intent(this, TextContentListActivity::class.java)
                intent.putExtra("content_type", 3)
                startActivity(intent)
            }

            else -> return
        }

        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Releases the adapter's native ad and clears the reference, and cancels any pending category
     * query. It then ends the whole process.
     */
    override fun onDestroy() {
        super.onDestroy()

        adapter.nativeAd?.a()
        adapter.nativeAd = null

        if (scope.isActive) {
            scope.cancel()
        }

        exitProcess(0)
    }

    /**
     * Returns true when the toggle consumed the item, e.g. the home button opening the drawer;
     * super is consulted only when the toggle did not, because of short-circuiting.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var returnValue = false
        if (drawerToggle.onOptionsItemSelected(item)) {
            returnValue = true
        }

        if (returnValue || super.onOptionsItemSelected(item)) {
            returnValue = true
        }

        return returnValue
    }

    /**
     * Back closes an open drawer first and finishes only when the drawer is already closed.
     * Returning true keeps the default back handling from also running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (KeyEvent.KEYCODE_BACK==keyCode){
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }else{
                finish()
            }

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        // Make sure the lifecycle tracker instance is created
        ScreenAdLoads.getInstance()

        // The rating dialog appears on the third start only when STAR_KEY is still 0.
        if (startCount == 3){

            if (getPrefInt("STAR_KEY") == 0){
                ratingDialog.show()
            }

        }
    }

    override fun onStart() {
        super.onStart()

        // reloadCallback exists only between onStart and onStop, so an ad reload replaces the
        // adapter's native ad only while the activity is started.
        startCount++

        with(AdManager.instance) {

            reloadCallback = {

                adapter.nativeAd?.a()
                adapter.nativeAd = null

                loadAds()
            }
        }


    }

    /**
     * Clearing the callback keeps AdManager from touching this activity's adapter while it is
     * stopped.
     */
    override fun onStop() {
        super.onStop()

        with(AdManager.instance) {
            reloadCallback = null
        }

    }

    companion object {

        /**
         * Takes the activity explicitly because it lives in the companion. It redraws the whole
         * list only when at least one native ad is loaded, and does nothing otherwise.
         */
        private fun refreshAdapter(activity: MainActivity) {

            if (AdManager.instance.nativeAds.isNotEmpty()){

                activity.adapter.notifyDataSetChanged()
            }
        }


    }
}
