package tutorial

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import tutorialstate.TutorialState

/** The composition local of the screen's tutorial state; where none is provided, no tip shows. */
object TutorialLocals {
    @JvmField
    val state: ProvidableCompositionLocal<TutorialState> = staticCompositionLocalOf { TutorialState() }
}
