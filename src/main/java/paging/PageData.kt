package paging

import app.feed.LocalPhoto

/** The pages of photos loaded so far, in order, and the offset of the next page (null at the end). */
data class PageData(val pages: List<List<LocalPhoto>> = emptyList(), val nextKey: Int? = 0) {
    fun allPhotos(): List<LocalPhoto> = pages.flatten()
}
