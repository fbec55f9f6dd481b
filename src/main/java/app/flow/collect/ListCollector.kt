package app.flow.collect

import z4.h0_2

suspend fun ListCollector(provider: ViewModelProvider, state: h0_2<Boolean>) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    // envs starts empty on every call and is passed along with mode 0.
    flow.collect(ListItemCollector(envs, state, 0))
}
