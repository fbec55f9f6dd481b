/*
 * Collects the StateSource flow with a SwitchingCollector built from 4, a fresh list and state.
 */
package app.flow.collect

import androidx.compose.runtime.MutableState
import app.content.SwitchingCollector

suspend fun ListCollectorWide(provider: ViewModelProvider, state: MutableState<Boolean>) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    flow.collect(SwitchingCollector(4, envs, state))
}
