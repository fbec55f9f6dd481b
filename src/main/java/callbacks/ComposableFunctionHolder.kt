package callbacks

import ai.x.grom.R
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/**
 * Composable content holding a callback (kind 1, the only kind built: the customization top bar's
 * save button, which runs [action]).
 */
class ComposableFunctionHolder(private val kind: Int, private val action: Any?) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        require(kind == 1) { "Unknown kind $kind" }
        val onClick = action as () -> Any?
        callComposable(composer) {
            TextButton(onClick = { onClick() }) { Text(stringResource(R.string.customize_save)) }
        }
    }
}
