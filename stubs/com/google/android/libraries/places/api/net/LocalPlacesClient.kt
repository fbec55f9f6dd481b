// Stand-in for the Google Places SDK's network client (not served): answers from places registered on this device; an unknown place fails with "NOT_FOUND" as the service does.
package com.google.android.libraries.places.api.net

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.Place
import java.util.concurrent.ConcurrentHashMap

class LocalPlacesClient(
    private val places: MutableMap<String, Place> = registry,
) : PlacesClient {
    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val place = places[request.placeId]
            ?: return Tasks.forException(IllegalStateException("NOT_FOUND: ${request.placeId}"))
        // Only the requested fields are returned.
        val photos = if (Place.Field.PHOTO_METADATAS in request.placeFields) place.photoMetadatas else null
        return Tasks.forResult(FetchPlaceResponse(Place(place.id, photos)))
    }

    override fun fetchResolvedPhotoUri(request: FetchResolvedPhotoUriRequest): Task<FetchResolvedPhotoUriResponse> {
        val metadata = request.photoMetadata
        val source = metadata.uri ?: return Tasks.forResult(FetchResolvedPhotoUriResponse(null))
        // The size bounds travel as query parameters, as the service's photo URLs carry them.
        val uri = Uri.parse(source).buildUpon()
            .apply { request.maxWidth?.let { appendQueryParameter("maxWidthPx", it.toString()) } }
            .apply { request.maxHeight?.let { appendQueryParameter("maxHeightPx", it.toString()) } }
            .build()
        return Tasks.forResult(FetchResolvedPhotoUriResponse(uri))
    }

    companion object {
        /** Places known on this device, by id. */
        @JvmField
        val registry: MutableMap<String, Place> = ConcurrentHashMap()
    }
}
