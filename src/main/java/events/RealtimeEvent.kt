package events

/** An event of a realtime voice session, passed between its parts. */
interface RealtimeEvent
