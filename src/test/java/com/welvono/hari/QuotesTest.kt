/*
 * Checks the quote screens against the rows the database starts with: the home category list, the
 * content list screen in its three modes, and the detail screen's favourite and copy actions. Room
 * answers on its own threads, so each screen is launched and then polled with waitUntil until its
 * adapter or loading view shows the result. Direct DAO calls go through offMain. The expected
 * names, ids and texts come from those starting rows, so changing that data changes these lists.
 */
package com.welvono.hari

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextCategoryAdapter
import com.mood.qutoeshello.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class QuotesTest : AppTest() {
    /**
     * The categories arrive from Room after setup, so the adapter is polled until it has rows.
     */
    private fun home(): MainActivity = launch(MainActivity::class.java).get().also { main ->
        waitUntil { categories(main).isNotEmpty() }
    }

    private fun categories(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.rvCategory).adapter as TextCategoryAdapter).data

    @Test
    fun homeListsTheCategoriesOfTheDeviceLanguageElseEnglish() {
        Locale.setDefault(Locale("es"))
        // The first row has no name. Spanish has its own category names, while French has none, so
        // it gets the English ones.
        assertEquals(listOf("", "Vida", "Amistad", "Recomendadas"), categories(home()).map { it.categoryName })
        Locale.setDefault(Locale.FRENCH)
        assertEquals(listOf("", "Life", "Friendship", "Daily Picks"), categories(home()).map { it.categoryName })
    }

    @Test
    fun moreThanThirteenCategoriesGetAdRowsAt3And13() {
        // Eleven extra English categories lift the list past thirteen, and ad rows (itemType 2)
        // then appear at positions 3 and 13 of the 16.
        insert("INSERT INTO TextCategory (categoryName, language) VALUES (?, 'en')", 11)
        val list = categories(home())
        assertEquals(16, list.size)
        assertEquals(listOf(3, 13), list.indices.filter { list[it].itemType == 2 })
    }

    @Test
    fun tappingACategoryListsItsQuotesAndAnAdRowDoesNothing() {
        val main = home()
        val rows = main.findViewById<RecyclerView>(R.id.rvCategory)
        // Position 0, the nameless first row, starts nothing, while position 2 is a category and
        // starts the list with content_type 1.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(nextStarted(main))
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = nextStarted(main)!!
        assertEquals(1, intent.getIntExtra("content_type", 0))
        val list = launch(TextContentListActivity::class.java, intent).get()
        waitUntil { quotes(list).isNotEmpty() }
        // Quotes 4 and 5 are the ones in the category at position 2.
        assertEquals(listOf(4, 5), quotes(list))
    }

    @Test
    fun favouritesAreQueriedOnEveryStart() {
        val controller = launch(
            TextContentListActivity::class.java,
            Intent(app, TextContentListActivity::class.java).putExtra("content_type", 2)
        )
        val list = controller.get()
        waitUntil { quotes(list).isNotEmpty() }
        assertEquals("Favourites", list.supportActionBar!!.title)
        assertEquals(listOf(1, 5, 8, 14, 20), quotes(list))
        // Quote 2 is marked favourite in the database itself, behind the screen's back.
        offMain { db().textContentDao().run { update(findById(2).apply { favourite = 1 }) } }
        // The list already shows its favourites, and only the query made on the restart picks up
        // quote 2.
        controller.pause().stop().restart()
        waitUntil { quotes(list) == listOf(1, 2, 5, 8, 14, 20) }
    }

    @Test
    fun recommendedListsTheRecommendedCategoryOfTheLanguage() {
        // content_type 3 lists the recommended category of the current locale's language; under
        // Hindi that gives quotes 18 and 19.
        Locale.setDefault(Locale("hi"))
        val list = openList(3)
        waitUntil { quotes(list).isNotEmpty() }
        assertEquals("Recommended", list.supportActionBar!!.title)
        assertEquals(listOf(18, 19), quotes(list))
    }

    private fun detail(id: Int): ContentOptionActivity = launch(
        ContentOptionActivity::class.java, Intent(app, ContentOptionActivity::class.java).putExtra("content_id", id)
    ).get().also { detail ->
        waitUntil { detail.findViewById<View>(R.id.layoutLoading).visibility == View.GONE }
    }

    private fun icon(detail: ContentOptionActivity) =
        shadowOf(detail.findViewById<ImageView>(R.id.ivFavorites).drawable).createdFromResId

    @Test
    fun detailSwitchesTheFavouriteAndSavesIt() {
        val detail = detail(2)
        assertEquals("Small steps still move you forward.", detail.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(R.mipmap.ic_text_favorites, icon(detail))
        // The label and icon switch at once on the click, but the save reaches the database later,
        // so the last check polls.
        detail.findViewById<View>(R.id.llFavorites).performClick()
        assertEquals("In favourites", detail.findViewById<TextView>(R.id.tvFavorite).text.toString())
        assertEquals(R.mipmap.ic_already_favorites, icon(detail))
        waitUntil { offMain { db().textContentDao().findFavourites() }.any { it.id == 2 } }
    }

    @Test
    fun copyPutsTheQuoteOnTheClipboard() {
        val detail = detail(5)
        detail.findViewById<View>(R.id.llContentCopy).performClick()
        // The copy action puts the quote's text on the system clipboard and relabels its button.
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Friends are the family we pick along the road.", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", detail.findViewById<TextView>(R.id.tvContentCopy).text.toString())
    }

    @Test
    fun categoryByIdIsNullWhenNone() = offMain {
        // The category DAO is called under runBlocking on a worker thread; an unknown id gives
        // null rather than an exception.
        runBlocking {
            assertEquals("Friendship", db().textCategoryDao().findById(2).categoryName)
            assertNull(db().textCategoryDao().findById(999))
        }
    }

    @Test
    fun aMissingIdLeavesTheTextEmpty() {
        assertNull(offMain { db().textContentDao().findById(999) })
        // A detail screen for a missing id still finishes loading, and it leaves tvContent empty.
        assertEquals("", detail(999).findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
