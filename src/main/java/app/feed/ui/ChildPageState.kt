package app.feed.ui

/** Whether an imagine page is [visible] (null while not known yet) and whether it is [hidden] behind another. */
data class ChildPageState(val visible: Boolean?, val hidden: Boolean)
