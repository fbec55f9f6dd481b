/*
 * Shows the image at a URL inside ImageFrameContent: the URL goes on a builder made from the
 * current context, and the built value goes with a loader, taken from the composition or else from
 * one shared instance, to i8.p_2.g. That result, the screen density and the description go to the
 * frame content, which S3.c_2.a places with the given modifier.
 */
package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import composables.ImageFrameContent

const val ImageSize = 64f

@Composable
fun ImageFromUrl(
    url: String,
    description: String?,
    modifier: Modifier,
) {
    val requestBuilder = s8.h_2(LocalContext.current)
    requestBuilder.c = url
    requestBuilder.w_3 = t8.f_2(t8.i_2.c)
    requestBuilder.d()
    requestBuilder.b()
    val imageRequest = requestBuilder.a()
    // Without a loader from the composition, a shared loader is created once and reused.
    val imageLoader: h8.e_2 = i8.z_2.a.current ?: run {
        val loaderContext = LocalContext.current
        h8.a_2.b ?: synchronized(h8.a_2.a) {
            // The loader is checked again inside the lock, so two callers that both pass the first
            // check still create only one shared loader.
            h8.a_2.b ?: run {
                loaderContext.applicationContext
                Z7.o_2(loaderContext).a().also { h8.a_2.b = it }
            }
        }
    }
    val painter = i8.p_2.g(imageRequest, imageLoader, i8.n_2.V0, null, l5.u_2.Z, 1)
    val density = LocalDensity.current
    S3.c_2.a(
        modifier,
        N4.c_2.e,
        false,
        H4.k_2.c(
            -1906883371,
            ImageFrameContent(density, painter, description, 6),
            currentComposer
        )
    )
}
