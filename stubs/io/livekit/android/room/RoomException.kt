// Stand-in for io.livekit.android.room.RoomException (LiveKit Android SDK, not served): a room
// operation that could not be done in the room's present state.
package io.livekit.android.room

open class RoomException(message: String?, cause: Throwable? = null) : Exception(message, cause)
