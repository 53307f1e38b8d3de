/*
 * Drives MainActivity's navigation drawer and menu rows through Robolectric. The home button opens
 * the drawer, and two of the rows start a list screen with a content_type extra. The appraise row
 * either opens the store or shows a RatingDialog, depending on the star count stored under
 * STAR_KEY in SPUtils. JUnit makes a new instance per test, so each test gets its own MainActivity
 * from the lazy main. Every check of the drawer's state goes through settle, because its slide
 * only moves when its scroll is stepped. The rating tests write STAR_KEY before clicking, since
 * the app reads the same key.
 */
package com.welvono.hari

import android.content.Intent
import android.os.Looper.getMainLooper
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.data.prefs.util.SPUtils
import com.mood.qutoeshello.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class DrawerTest : AppTest() {
    /**
     * Launched only on first use, so theThirdStartAsksForStars, which never touches main, drives
     * just the one activity it launches itself.
     */
    private val main by lazy { launch(MainActivity::class.java).get() }
    private val drawer by lazy { main.findViewById<DrawerLayout>(R.id.drawerLayout) }

    private fun openDrawer() {
        // The action bar's home item is what toggles the drawer; the opening slides, so settle has
        // to run before isDrawerOpen can be true.
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    /** Lets the drawer's slide end: nothing draws here, so its scroll is stepped by hand. */
    private fun settle() = repeat(20) {
        // Each of the 20 rounds moves the looper clock 50 ms and then lets the drawer take one
        // scroll step, giving the slide a second in all.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        drawer.computeScroll()
    }

    private fun assertDrawerClosed() {
        settle()
        // isDrawerVisible stays true while the drawer is still sliding shut, so this passes only
        // once the slide has fully ended.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
    }

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    /**
     * The home row's background colour marks which row is selected: menu_click_color while home is
     * current, white once another row has been picked.
     */
    private fun homeColor() = (main.findViewById<View>(R.id.tvHome).background as ColorDrawable).color

    @Test
    fun toggleOpensTheDrawerAndFavouritesOpensItsList() {
        assertEquals(ContextCompat.getColor(main, R.color.menu_click_color), homeColor())
        openDrawer()
        click(R.id.tvFavorite)
        assertEquals(ContextCompat.getColor(main, R.color.white), homeColor())
        // Favourites starts the list with content_type 2, and recommended starts it with 3.
        assertEquals(2, nextStarted(main)!!.getIntExtra("content_type", 0))
        assertDrawerClosed()
    }

    @Test
    fun recommendedOpensItsList() {
        openDrawer()
        click(R.id.tvRecommend)
        assertEquals(3, nextStarted(main)!!.getIntExtra("content_type", 0))
        assertDrawerClosed()
    }

    @Test
    fun exitFinishes() {
        click(R.id.tvExit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        openDrawer()
        // With the drawer open, back only closes it and the activity keeps running; the second
        // back, with the drawer shut, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        assertDrawerClosed()
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun appraiseOpensTheStoreAfterMoreThanThreeStars() {
        // A stored rating above three skips the dialog, and the row starts an ACTION_VIEW intent
        // for the app's store page.
        SPUtils.putInt("STAR_KEY", 4)
        click(R.id.tvAppraise)
        val intent = nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.mood.qutoeshello", intent.dataString)
    }

    @Test
    fun appraiseElseAsksForStarsAndStoresThem() {
        // Three stars is not enough for the store, so the row shows a RatingDialog; submitting
        // saves the bar's rating under the same key and dismisses the dialog.
        SPUtils.putInt("STAR_KEY", 3)
        click(R.id.tvAppraise)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<Button>(R.id.btnSubmit).performClick()
        assertEquals(5, getPrefInt("STAR_KEY"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theThirdStartAsksForStars() {
        val controller = launch(MainActivity::class.java)
        // The setup in launch is the first start. After one restart no dialog exists yet, and the
        // restart after that brings up a showing RatingDialog.
        controller.pause().stop().restart().resume()
        assertEquals(null, ShadowDialog.getLatestDialog())
        controller.pause().stop().restart().resume()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
