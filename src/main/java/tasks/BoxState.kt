package tasks

/** A box's state type; entries providing it are set up before the others. */
interface BoxState
