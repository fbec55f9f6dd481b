package app.ui7

import kotlin.jvm.functions.Function4

/**
 * Suspend block that sets [state] to [value], then runs the effect [block]
 * against the state.
 */
class SuspendEffectBlock(
    val state: Z7.w_2,
    val value: Any?,
    val block: Function4<*, *, *, *, *>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The update runs before runEffect starts, so the effect never sees the old value.
        state.u(value)
        EffectRunner.runEffect(
            StateLambda(state, 4),
            EffectBlockLambda(block, state, null)
        )
    }
}
