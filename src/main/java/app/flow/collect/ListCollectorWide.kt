package app.flow.collect

import app.content.SwitchingCollector
import z4.h0_2

suspend fun ListCollectorWide(provider: ViewModelProvider, state: h0_2) {
    val envs = ArrayList<Any?>()
    val flow = (provider as StateSource).flow
    // envs starts empty on every call; the collector gets mode 4.
    flow.collect(SwitchingCollector(4, envs, state))
}
