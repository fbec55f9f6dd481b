// Stand-in for Play services Maps' com.google.android.gms.maps.model.Marker (not served here).
package com.google.android.gms.maps.model

/** A marker placed on a map, at [position]. */
class Marker(var position: LatLng)
