// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng (Play services Maps is not served): a point on the globe.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
