package lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import richtext.asCellContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import coil.compose.AsyncImage
import mdmodel.MdImage

/**
 * The content of a markdown image's placeholder, a composable `Density.(alternateText) -> Unit`:
 * the image at the node's address, filling the placeholder, described by its title.
 */
class ImageNodeContent(val image: MdImage, val variant: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    private val body: @Composable Density.(String) -> Unit = { alternateText ->
        AsyncImage(image.destination, image.title.ifEmpty { alternateText }, Modifier.fillMaxSize())
    }

    /** Called with the density, the alternate text, the composer and the changed flags. */
    // A composable lambda object answers every arity, so it is called through the unchecked view.
    override fun invoke(density: Any?, alternateText: Any?, composer: Any?, changed: Any?): Any? {
        asCellContent<Function4<Any?, Any?, Any?, Any?, Any?>>(body).invoke(density, alternateText, composer, changed)
        return Unit
    }
}
