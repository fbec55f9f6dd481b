// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, not served): the fields of a place the app asks for.
package com.google.android.libraries.places.api.model

class Place(val id: String?, val photoMetadatas: List<PhotoMetadata>?) {
    enum class Field {
        ID,
        PHOTO_METADATAS,
    }
}
