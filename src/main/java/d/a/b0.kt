package d.a

import kotlinx.coroutines.CoroutineDispatcher

/** The base of the project's coroutine dispatchers. */
abstract class b0 : CoroutineDispatcher()
