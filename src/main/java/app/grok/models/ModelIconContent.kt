/*
 * Resolves an optional model icon inside animated content and passes it on tinted with the color
 * fixed at construction. The pair's first value marks a custom model and the second holds its
 * icon. A fallback vector and a localized description stand in only when the model is custom and
 * has no icon.
 */
package app.grok.models

import ai.x.grom.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.n2_2.S
import ui.icons.Icon
import app.snackbar.TextStyles

class ModelIconContent(val color: Color) {

    @Composable
    operator fun AnimatedContentScope.invoke(tagged: Pair<Boolean, Icon?>) {
        val isCustom = tagged.first
        val icon = tagged.second
        val modifier = Modifier.padding(end = 2.dp).size(24.dp).padding(2.dp)
        // For example, (true, null) gives the fallback vector, while (false, null) gives no vector
        // and nothing is passed on.
        val imageVector = icon ?: if (isCustom == true) TextStyles.fallbackIcon else null
        val contentDescription = if (icon != null) null else if (isCustom == true) stringResource(R.string.custom_model_icon_description) else null
        if (imageVector != null) {
            S(imageVector, contentDescription, modifier, color)
        }
    }
}
