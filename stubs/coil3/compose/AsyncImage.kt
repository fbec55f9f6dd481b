// Stand-in for coil3.compose.AsyncImage (Coil 3's Compose build is not served): loads the model (a uri or path) in the background through the image loader, reports the load's states and draws the image, the placeholder while loading and the error painter when it can't be loaded.
package coil3.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.request.ImageRequest

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low,
    clipToBounds: Boolean = true,
) {
    val state = transform(rememberLoad(model, null, null, null))
    LaunchedEffect(state) { onState?.invoke(state) }
    Draw(state.painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, clipToBounds)
}

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low,
    clipToBounds: Boolean = true,
) {
    val state = rememberLoad(model, placeholder, error, fallback)
    LaunchedEffect(state) {
        when (state) {
            is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
            is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
            is AsyncImagePainter.State.Error -> onError?.invoke(state)
            AsyncImagePainter.State.Empty -> {}
        }
    }
    Draw(state.painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, clipToBounds)
}

/** Loads [model]: loading (with [placeholder]) until the image is read, then success or error ([fallback] when there is no model). */
@Composable
private fun rememberLoad(model: Any?, placeholder: Painter?, error: Painter?, fallback: Painter?): AsyncImagePainter.State {
    val context = LocalContext.current
    // Each call site keeps its own loader, so loaded images are not shared between call sites,
    // unlike Coil, which uses one singleton loader.
    val loader = remember(context) { ImageLoader(context) }
    var state by remember(model) {
        mutableStateOf<AsyncImagePainter.State>(
            if (model == null) AsyncImagePainter.State.Error(fallback) else AsyncImagePainter.State.Loading(placeholder)
        )
    }
    LaunchedEffect(model) {
        if (model != null) {
            // The request sets no size, so the image decodes at full size, while Coil's AsyncImage
            // sizes its request to the layout's constraints.
            val bitmap = loader.execute(ImageRequest.Builder(context).data(model).build())
            state = if (bitmap != null) AsyncImagePainter.State.Success(BitmapPainter(bitmap.asImageBitmap()))
            else AsyncImagePainter.State.Error(error)
        }
    }
    return state
}

/**
 * Neither overload passes filterQuality down, so Image draws with its default filtering, unlike
 * Coil, which draws with the quality given.
 */
@Composable
private fun Draw(
    painter: Painter?,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
) {
    val clipped = if (clipToBounds) modifier.clipToBounds() else modifier
    if (painter != null) {
        Image(painter, contentDescription, clipped, alignment, contentScale, alpha, colorFilter)
    } else {
        Box(clipped)
    }
}
