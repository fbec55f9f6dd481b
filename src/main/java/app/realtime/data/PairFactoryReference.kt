/*
 * Exposes the Pair constructor as a suspend function that pairs an image source with its bitmap.
 */
package app.realtime.data

import android.graphics.Bitmap
import images.ImageSource

internal val pairFactory: suspend (ImageSource, Bitmap) -> Pair<ImageSource, Bitmap> = ::Pair
