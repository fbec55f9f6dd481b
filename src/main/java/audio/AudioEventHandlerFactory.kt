package audio

import app.audio.AudioEventHandler

/**
 * The user graph's factory of the voice session's audio event handler.
 */
class AudioEventHandlerFactory private constructor() : nf.c_2 {
    override fun get(): Any? = AudioEventHandler()

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = AudioEventHandlerFactory()
    }
}
