// Stand-in for AndroidX Activity's PickVisualMediaRequest (AAR only): what the system photo picker is asked to show.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts

/** A photo-picker request for media of [mediaType]. */
class PickVisualMediaRequest(val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType)
