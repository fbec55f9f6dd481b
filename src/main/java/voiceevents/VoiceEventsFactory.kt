package voiceevents

/**
 * The user graph's factory of the voice events. It is not in the build yet.
 */
class VoiceEventsFactory private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("VoiceEventsFactory is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = VoiceEventsFactory()
    }
}
