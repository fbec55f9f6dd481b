/*
 * Collects the StateSource flow into a ListItemCollector built with a fresh list, state and 0.
 */
package app.flow.collect

import androidx.compose.runtime.MutableState

suspend fun ListCollector(provider: ViewModelProvider, state: MutableState<Boolean>) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    flow.collect(ListItemCollector(envs, state, 0))
}
