/*
 * Works like ListCollector, except that the ListItemCollector is built with 1 instead of 0.
 */
package app.flow.collect

import androidx.compose.runtime.MutableState

suspend fun ListCollectorFirst(provider: ViewModelProvider, state: MutableState<Boolean>) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    flow.collect(ListItemCollector(envs, state, 1))
}
