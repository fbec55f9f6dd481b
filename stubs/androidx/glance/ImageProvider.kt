// Stand-in for androidx.glance.ImageProvider (Glance, not served): an image from a drawable resource.
package androidx.glance

interface ImageProvider

class AndroidResourceImageProvider(val resId: Int) : ImageProvider

fun ImageProvider(resId: Int): ImageProvider = AndroidResourceImageProvider(resId)
