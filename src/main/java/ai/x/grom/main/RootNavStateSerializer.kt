package ai.x.grom.main

import app.rootnav.RootNavLoadingObject
import app.rootnav.RootNavState
import app.rootnav.RootNavStateLoaded
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Saves a [RootNavState] with the activity's state: Loading is saved as nothing (null), Loaded as
 * its user and install referrer; reading gives back the same state.
 */
object RootNavStateSerializer : KSerializer<RootNavState> {
    private val loaded = RootNavStateLoaded.serializer().nullable

    override val descriptor: SerialDescriptor = loaded.descriptor

    override fun serialize(encoder: Encoder, value: RootNavState) {
        encoder.encodeSerializableValue(loaded, value as? RootNavStateLoaded)
    }

    override fun deserialize(decoder: Decoder): RootNavState =
        decoder.decodeSerializableValue(loaded) ?: RootNavLoadingObject
}
