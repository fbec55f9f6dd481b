package app.ui.screen

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.reduce

class UpdateSettingsCoroutine(private val receiver: DataControlsComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = Ref.BooleanRef()
        // Starting true lets the first settings value skip the 400 ms debounce delay.
        flag.element = true

        // Each debounced settings value is passed to updateSettings together with the previous one.
        receiver.state
            .map { it.userSettings }
            .debounce(DelayedFlagFunction(flag))
            .reduce(receiver::updateSettings)
    }
}
