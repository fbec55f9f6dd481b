/*
 * Resolves a photo URI for a Places place in two requests: the place's photo metadata, then a
 * resolved URI for its first photo bounded by maxWidth in both dimensions. Results are kept in a
 * process-wide concurrent map. Errors other than cancellation are logged as warnings and return
 * null.
 */
package app.places

import android.net.Uri
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriRequest
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import re.LogLevel
import re.Logger2

object PlacePhotoUriFetcher {

    // Resolved photo URIs keyed by "placeId:maxWidth".
    val photoUriCache = ConcurrentHashMap<String, Uri>()

    @Suppress("SwallowedException")
    suspend fun fetchPhotoUri(
        client: PlacesClient,
        placeId: String,
        maxWidth: Int,
    ): Uri? {
        // Width is part of the key, so place "abc" fetched at 400 and 800 is cached separately as
        // "abc:400" and "abc:800".
        val cacheKey = "$placeId:$maxWidth"
        photoUriCache[cacheKey]?.let { return it }

        return try {
            val placeResponse: FetchPlaceResponse = G1_2.k(
                client.fetchPlace(
                    FetchPlaceRequest.builder(placeId, listOf(Place.Field.PHOTO_METADATAS)).build(),
                ),
                null,
            )

            // A place without photos returns null and caches nothing, so later calls query the API
            // again.
            val photoMetadata = placeResponse.place.photoMetadatas?.firstOrNull() ?: return null
            val response: FetchResolvedPhotoUriResponse = G1_2.k(
                client.fetchResolvedPhotoUri(
                    FetchResolvedPhotoUriRequest.builder(photoMetadata)
                        .setMaxWidth(maxWidth)
                        .setMaxHeight(maxWidth)
                        .build(),
                ),
                null,
            )
            val uri = response.uri ?: return null

            // Only a non-null URI reaches the cache, which means failures are retried on the next
            // call.
            photoUriCache[cacheKey] = uri
            uri
        } catch (e: CancellationException) {
            // The generic catch below would otherwise swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // With no Warn sinks, the failure is dropped silently.
            val sinks = Logger2.sinksFor(LogLevel.Warn)
            if (sinks != null) {
                val message = "Failed to fetch place photo URI for placeId: $placeId"
                for (sink in sinks) {
                    sink.log(e, null, message)
                }
            }
            null
        }
    }
}
