/*
 * Bundles the map's marker coordinates, the selected key, the click callback and the camera state.
 */
package app.places

import com.google.maps.android.compose.CameraPositionState

data class PlacesMapController(
    val coordinatesByKey: Map<*, *>,
    val selectedKey: String?,
    val onMarkerClick: (Any?, Any?) -> Unit,
    val cameraPositionState: CameraPositionState,
)
