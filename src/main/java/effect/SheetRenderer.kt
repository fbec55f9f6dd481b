package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

private object SheetEffectScope : EffectScope

/** Runs [effect] when it enters the composition or [key1]/[key2] change, and stops what it returned on leaving. */
@Composable
fun SheetRenderer(key1: Any?, key2: Any?, effect: EffectScope.() -> Stoppable) {
    DisposableEffect(key1, key2) {
        val stoppable = SheetEffectScope.effect()
        onDispose { stoppable.stopPlayback() }
    }
}
