package tutorialstate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tutorial.TutorialTarget

/** The tutorial tip a screen shows now: the [shown] target's, or none (null). */
class TutorialState {
    var shown: TutorialTarget? by mutableStateOf(null)
}
