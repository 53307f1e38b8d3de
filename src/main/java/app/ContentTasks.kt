package app

import com.welvono.hari.TextContentListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The blocks that TextContentListActivity launches on IO: each queries its quotes, then shows them
// on the main thread. The last constructor argument is the completion, always null there.

class CategoryContentTask(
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

/** The recommended category of the device language: offset is its category id. */
class RecommendContentTask(
    private val activity: TextContentListActivity,
    private val offset: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showOnMain(activity, activity.textContentDao.findByCategoryId(offset))
}

private suspend fun showOnMain(activity: TextContentListActivity, list: List<Any?>) =
    withContext(Dispatchers.Main) { TextContentListActivity.showContentList(activity, list) }
