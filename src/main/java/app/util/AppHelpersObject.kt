// The string readers moved out of AppHelpers.kt (a merged file of unrelated helpers) into the
// object its callers name, so that they build on their own.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import android.content.res.Resources
import androidx.compose.ui.platform.LocalResources
import runtime.Composer
import runtime.ComposerImpl

object AppHelpers {
    @JvmStatic
    fun stringResourceFormatted(id: Int, args: Array<Any>, composer: Composer): String {
        val resources = (composer as ComposerImpl).consume(LocalResources) as Resources
        return resources.getString(id, *args)
    }

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        val resources = (composer as ComposerImpl).consume(LocalResources) as Resources
        return resources.getString(id)
    }
}
