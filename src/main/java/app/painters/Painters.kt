package app.painters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import app.imagesizing.ImageRequest
import app.imagesizing.SizeMode
import app.painting.AsyncPainter
import app.transforms.Transformations
import runtime.callComposable

/** Painters of images loaded through the image loader. */
object Painters {
    /**
     * A painter of [request]'s image, remembered in the composition: empty until the image is
     * loaded (a request without data stays empty).
     */
    @JvmStatic
    fun rememberAsyncPainter(
        request: coil3.request.ImageRequest,
        alpha: Float,
        @Suppress("UNUSED_PARAMETER") transformation: Transformations,
        @Suppress("UNUSED_PARAMETER") sizeMode: SizeMode,
        @Suppress("UNUSED_PARAMETER") options: ImageRequest,
        @Suppress("UNUSED_PARAMETER") filterQuality: Int,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): AsyncPainter = callComposable(composer) {
        val painter = remember(request, alpha) { AsyncPainter(alpha) }
        val context = LocalContext.current
        LaunchedEffect(request) {
            if (request.data != null) {
                painter.image = coil3.ImageLoader(context).execute(request)?.asImageBitmap()
            }
        }
        painter
    }
}
