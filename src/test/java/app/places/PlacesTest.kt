/*
 * Exercises PlacePhotoUriFetcher against a LocalPlacesClient backed by a mutable map of places,
 * and the placeItem card inside an ImageComposeScene. A photo lookup takes the first photo's
 * metadata and adds the requested size as both maximum width and maximum height. Results are
 * cached under the place id and size. A miss gives null and leaves no cache entry. The card test
 * counts clicks from one press and release.
 */
package app.places

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import app.chat4.OpeningHours
import app.chat4.PlaceInfo
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.LocalPlacesClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    /**
     * Tests add places to this map or clear it to control what the client can find.
     */
    private val places = HashMap<String, Place>()
    private val client = LocalPlacesClient(places)

    @Test
    fun photoUriIsResolvedAtTheAskedSizeAndCached() = runBlocking {
        places["cafe"] = Place("cafe", listOf(PhotoMetadata("file:///photos/cafe.jpg"), PhotoMetadata("file:///photos/other.jpg")))
        val uri = PlacePhotoUriFetcher.fetchPhotoUri(client, "cafe", 264)
        // The single size argument 264 becomes both maxWidthPx and maxHeightPx.
        assertEquals("file:///photos/cafe.jpg?maxWidthPx=264&maxHeightPx=264", uri.toString())
        // A second call is answered from the cache, even once the place is gone.
        places.clear()
        assertEquals(uri, PlacePhotoUriFetcher.fetchPhotoUri(client, "cafe", 264))
        // Another width is another cache entry.
        assertNull(PlacePhotoUriFetcher.fetchPhotoUri(client, "cafe", 100))
    }

    @Test
    fun placeWithoutPhotosOrUnknownGivesNull() = runBlocking {
        places["park"] = Place("park", emptyList())
        // A place with an empty photo list gives null, just as an id the client does not know
        // does.
        assertNull(PlacePhotoUriFetcher.fetchPhotoUri(client, "park", 264))
        assertNull(PlacePhotoUriFetcher.fetchPhotoUri(client, "nowhere", 264))
        // The key is the place id, a colon, then the size; a null result is not stored.
        assertNull(PlacePhotoUriFetcher.photoUriCache["park:264"])
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun tappingAPlaceCardCallsItsHandler() {
        val place = PlaceInfo(
            id = "cafe", name = "Cafe", formattedAddress = "1 Main St", rating = 4.5, userRatingCount = 120, priceLevel = 2,
            openingHours = OpeningHours(isOpenNow = true, nextCloseTimeEpochMillis = 0L), timeZoneId = "UTC",
        )
        var clicks = 0
        // Density 1 keeps the scene's pixel coordinates equal to the card's dp layout.
        val scene = ImageComposeScene(400, 200, Density(1f)) { placeItem(place) { clicks++ } }
        scene.render()
        scene.sendPointerEvent(PointerEventType.Press, Offset(150f, 50f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(150f, 50f))
        scene.render()
        scene.close()
        // One press and release at the same point must count as exactly one click.
        assertEquals(1, clicks)
    }
}
