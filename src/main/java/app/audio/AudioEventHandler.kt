package app.audio

/** The voice session's audio events; the session holds it for the handlers that react to them. */
class AudioEventHandler
