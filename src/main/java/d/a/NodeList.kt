package d.a

/** The head of a job's node list. */
class NodeList : LinkedListNode()
