package B9

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalResources

/** Android Compose's resource readers, as the minified code calls them with the composer passed. */
object i_2 {
    /** stringResource(id). */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun M(composer: Composer, id: Int): String =
        (composer.consume(LocalResources) as Resources).getString(id)
}
