package d.a

/** A job: what a [JobNode] is attached to. */
interface Job
