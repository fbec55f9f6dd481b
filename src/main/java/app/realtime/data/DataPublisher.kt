/*
 * Sends realtime client events as UTF-8 bytes through the room's publishData, passing the label
 * "realtime_client_event". sendSessionUpdate wraps the session update, encodes it as JSON and
 * sends it through publishEvent. Both paths return the outcome as a Result rather than throwing.
 */
package app.realtime.data

import flows.runResultCatching
import io.livekit.android.room.Room
import json.JsonSettings
import logging.LogLevel
import logging.Logger
import voice.config.SessionUpdate
import voice.config.SessionUpdateWrapper

object DataPublisher {

    /**
     * The publish runs inside runResultCatching, and a failed Result is logged with the full
     * payload and with the error's cause when it has one.
     */
    suspend fun publishEvent(client: Room, eventJson: String): Result<Unit> =
        runResultCatching {
            client.x.publishData(eventJson.toByteArray(), "realtime_client_event")
        }.onFailure { error ->
            Logger.error(TAG, error.cause ?: error) { "Failed to publish event: $eventJson" }
        }

    suspend fun sendSessionUpdate(
        client: Room,
        session: SessionUpdate,
    ): Result<Unit> {
        // The message is only built when sinksFor returns debug sinks, so with debug logging off
        // the session is never turned into a string.
        Logger.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "session.update $session"
            for (sink in sinks) sink.debug(TAG, message, null)
        }
        val sessionPayload = JsonSettings.encode(SessionUpdateWrapper(session), SessionUpdateWrapper.serializer())
        // A failure is logged twice: here, and in publishEvent together with the payload. Both
        // logs pass error.cause, or the error itself when it has no cause.
        return publishEvent(client, sessionPayload).onSuccess {
            Logger.sinksFor(LogLevel.Debug)?.let { sinks ->
                for (sink in sinks) sink.debug(null, "GrokVoiceRpcEventHandler: Successfully sent session_update", null)
            }
        }.onFailure { error ->
            Logger.error(TAG, error.cause ?: error) { "Error sending session.update" }
        }
    }

    private const val TAG = "DataPublisher"
}
