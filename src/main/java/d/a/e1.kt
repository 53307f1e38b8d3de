package d.a

/** A job: what an [i1] node is attached to. */
interface e1
