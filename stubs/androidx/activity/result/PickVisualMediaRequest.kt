// Stand-in for AndroidX Activity's PickVisualMediaRequest (AAR only): what the system photo picker is asked to show.
package androidx.activity.result

/** A photo-picker request for media of [mediaType], a MIME pattern (images: "image" with any subtype). */
class PickVisualMediaRequest(val mediaType: String)
