// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (Play services Maps is not served): where the map's camera looks and how close.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
