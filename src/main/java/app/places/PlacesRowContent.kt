package app.places

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat4.PlaceInfo

/**
 * The content of [PlaceList.PlacesRow]: one place card a place, keyed by the place's id; a tap
 * on a card reports its place to [onPlaceClick].
 */
class PlacesRowContent(
    private val places: List<*>,
    private val onPlaceClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(places, key = { (it as PlaceInfo).id }) { place ->
            placeItem(place as PlaceInfo) { onPlaceClick(place) }
        }
    }
}
