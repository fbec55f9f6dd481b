// Stand-in for com.google.android.libraries.places.api.model.PhotoMetadata (Google Places SDK, not served): one photo of a place, with where its image is kept.
package com.google.android.libraries.places.api.model

class PhotoMetadata(val uri: String?, val attributions: String? = null)
