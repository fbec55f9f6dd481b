package app.flow.collect

import z4.h0_2

suspend fun ListCollectorFirst(provider: ViewModelProvider, state: h0_2<Boolean>) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    // Same as ListCollector, but the collector gets mode 1.
    flow.collect(ListItemCollector(envs, state, 1))
}
