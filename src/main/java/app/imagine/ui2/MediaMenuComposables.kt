package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/** The imagine prompt's media menu button, called with an explicit composer. */
object MediaMenuComposables {
    /**
     * The button that opens the media menu ([onClick]), [enabled] or not, labelled [label] or, by
     * default, the prompt's add-media label.
     */
    @JvmStatic
    fun showMediaMenu(label: String?, onClick: Function0<*>, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) {
            TextButton(onClick = { onClick() }, enabled = enabled, modifier = modifier ?: Modifier) {
                Text(label ?: stringResource(R.string.imagine_prompt_add_media))
            }
        }
    }
}
