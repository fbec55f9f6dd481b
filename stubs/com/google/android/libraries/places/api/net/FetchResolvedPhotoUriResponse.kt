// Stand-in for com.google.android.libraries.places.api.net.FetchResolvedPhotoUriResponse (Google Places SDK, not served).
package com.google.android.libraries.places.api.net

import android.net.Uri

class FetchResolvedPhotoUriResponse(val uri: Uri?)
