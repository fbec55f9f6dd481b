package contentlambdas

import ai.x.grom.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.ThemeProvider
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import icons.ChatImageHelpers
import runtime.callComposable
import tutorial.TutorialTarget
import tutorialstate.TutorialState

/**
 * Content lambdas of the app's screens, told apart by [kind] (a (composer, changed) function, as
 * composable lambdas are). Kind 7: the chat input's voice button; [first] is the screen's
 * tutorial state, [second] the click callback.
 */
class SharedContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = second as () -> Unit
                val tutorialState = first as TutorialState
                callComposable(composer as Composer) { VoiceButton(tutorialState, onClick) }
            }
            else -> throw IllegalArgumentException("No content of kind $kind")
        }
    }
}

/**
 * The voice button, drawn as the enabled send button is (the contrast colours, 8 dp inside a round
 * shape, a 26 dp icon); a tap ends the voice button's tutorial tip if it shows and opens voice mode.
 */
@Composable
private fun VoiceButton(tutorialState: TutorialState, onClick: () -> Unit) {
    val colors = O1.c0()
    val shape = ThemeProvider.shape(androidx.compose.runtime.currentComposer)
    val tint = G1_2.s(colors.foreground, colors.foregroundAlt, colors.foreground)
    val background = G1_2.s(colors.contrast, colors.contrastAlt, colors.contrast)
    n2_2.S(
        ChatImageHelpers.voiceIcon,
        stringResource(R.string.input_voice_mode),
        Modifier.testTag("input_voice_button")
            .clip(shape)
            .clickable {
                if (tutorialState.shown == TutorialTarget.CHAT_VOICE_BUTTON) tutorialState.shown = null
                onClick()
            }
            .background(background, shape)
            .padding(8.dp)
            .size(26.dp),
        tint,
    )
}
