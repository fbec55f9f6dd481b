package media.images

import app.feed.LocalPhoto

/** One page of the device's photos and the key of the next page (null after the last page). */
data class ActionContext(val nextKey: Int?, val photos: List<LocalPhoto>)
