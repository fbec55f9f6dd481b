package app.imagecontext

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import runtime.callComposable

/** The image loader of the composition ([ImageLoaderHandle.loader]), made for its [ImageLoaderHandle.context]. */
object ImageLoaderLocals {
    @JvmStatic
    fun current(composer: Composer): ImageLoaderHandle = callComposable(composer) { handleFor(LocalContext.current) }

    private val handles = java.util.WeakHashMap<Context, ImageLoaderHandle>()

    @Synchronized
    private fun handleFor(context: Context): ImageLoaderHandle =
        handles.getOrPut(context) { ImageLoaderHandle(context, coil3.ImageLoader(context)) }
}

/** An image loader with the context it loads for. */
class ImageLoaderHandle(val context: Context, val loader: coil3.ImageLoader)
