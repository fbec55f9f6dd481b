package app.imagecontext

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import runtime.callComposable

/** The image loader of the composition ([ImageLoaderHandle.loader]), made for its [ImageLoaderHandle.context]. */
object ImageLoaderLocals {
    @JvmStatic
    fun current(composer: Composer): ImageLoaderHandle = callComposable(composer) { handleFor(LocalContext.current) }

    private val handles = java.util.WeakHashMap<Context, java.lang.ref.WeakReference<ImageLoaderHandle>>()

    @Synchronized
    private fun handleFor(context: Context): ImageLoaderHandle =
        handles[context]?.get()
            ?: ImageLoaderHandle(context, coil3.ImageLoader(context)).also { handles[context] = java.lang.ref.WeakReference(it) }
}

/** An image loader with the context it loads for. */
class ImageLoaderHandle(val context: Context, val loader: coil3.ImageLoader)
