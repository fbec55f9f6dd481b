// Stand-in for com.google.android.libraries.places.api.net.FetchResolvedPhotoUriRequest (Google Places SDK, not served).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.PhotoMetadata

class FetchResolvedPhotoUriRequest private constructor(
    val photoMetadata: PhotoMetadata,
    val maxWidth: Int?,
    val maxHeight: Int?,
) {
    /**
     * Unlike the Places SDK's builder, this one has no setCancellationToken, so a request cannot
     * be cancelled.
     */
    class Builder(private val photoMetadata: PhotoMetadata) {
        private var maxWidth: Int? = null
        private var maxHeight: Int? = null

        fun setMaxWidth(maxWidth: Int): Builder = apply { this.maxWidth = maxWidth }

        fun setMaxHeight(maxHeight: Int): Builder = apply { this.maxHeight = maxHeight }

        fun build(): FetchResolvedPhotoUriRequest = FetchResolvedPhotoUriRequest(photoMetadata, maxWidth, maxHeight)
    }

    companion object {
        @JvmStatic
        fun builder(photoMetadata: PhotoMetadata): Builder = Builder(photoMetadata)
    }
}
