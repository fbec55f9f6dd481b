/*
 * Passes an empty byte array labelled "disconnect" through the room and returns that call's
 * result.
 */
package app.voice2

import Vf.E_2

class DisconnectCoroutine(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(): Result<Unit> {
        val room = controller.getRoom()
        return E_2.y(room.x, ByteArray(0), "disconnect")
    }
}
