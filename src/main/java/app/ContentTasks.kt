package app

import com.welvono.hari.TextContentListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The blocks that TextContentListActivity launches on IO: each queries its quotes, then shows them
// on the main thread. The last constructor argument is the completion, always null there.

open class CategoryContentTask(
    private val activity: TextContentListActivity,
    private val categoryId: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showOnMain(activity, activity.textContentDao.findByCategoryId(categoryId))
}

class FavoriteContentTask(
    private val activity: TextContentListActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showOnMain(activity, activity.textContentDao.findFavourites())
}

/** The recommended list is the list of the device language's recommended category: offset is its id. */
class RecommendContentTask(activity: TextContentListActivity, offset: Int, completion: Continuation<Unit>?) :
    CategoryContentTask(activity, offset, completion)

private suspend fun showOnMain(activity: TextContentListActivity, list: List<Any?>) =
    withContext(Dispatchers.Main) { TextContentListActivity.showContentList(activity, list) }
