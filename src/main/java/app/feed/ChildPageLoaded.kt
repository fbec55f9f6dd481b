package app.feed

/** An option of a container's action menu chosen, as the grid's option handler names it. */
typealias ChildPageLoaded = OnActionOptionClicked
