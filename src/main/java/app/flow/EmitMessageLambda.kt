/*
 * Emits the stored message into the host's incomingMessages flow, and the call suspends for as
 * long as emit does.
 */
package app.flow

import app.json.JsonResponseContract as ImagineMessageContract

class EmitMessageLambda(
    manager: HostImpl,
    value: ImagineMessageContract
) {

    private val manager = manager

    private val value = value



    suspend operator fun invoke() {
        manager.incomingMessages.emit(value)
    }

}
