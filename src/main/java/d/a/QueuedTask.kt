package d.a

/** A task that an event loop queues and runs. */
abstract class QueuedTask<T> : Runnable
