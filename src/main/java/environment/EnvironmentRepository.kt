package environment

import grok.env.GrokEnvironmentState
import kotlinx.coroutines.flow.MutableStateFlow

/** The back-end environment the app talks to (production unless a developer chose another). */
class EnvironmentRepository(initial: GrokEnvironmentState = GrokEnvironmentState.DEFAULT) {
    val state = MutableStateFlow(initial)

    /** The environment's state holder, under the name the settings read it by. */
    val environment: EnvironmentRepository get() = this
}
