package app.voice2

import kotlinx.serialization.KSerializer

/** Serializer of [Personality], as the voice config's lists name it. */
object PersonalitySerializer : KSerializer<Personality> by Personality.serializer()
