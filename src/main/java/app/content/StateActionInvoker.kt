package app.content

/**
 * valueState.value is read on every invoke. Anything but a Function0 throws ClassCastException,
 * and scope is ignored.
 */
internal class StateActionInvoker(
    val valueState: z4.h0_2<*>,
) : suspend (wh.G_2) -> Unit {
    override suspend fun invoke(scope: wh.G_2) {
        (valueState.value as Function0<*>).invoke()
    }
}
