/*
 * Encodes and decodes PlayerInfo as a structure with four elements: a required bio followed by
 * optional stats, games and splits lists. The bio element always uses PlayerBioRaw's serializer.
 * The three lists take their serializers from PlayerInfo.childSerializers at indices 1 to 3, so
 * the descriptor's element order, that array and the when branches must stay aligned. When
 * decoding, a missing list becomes an empty list. When encoding, an empty list is left out unless
 * the format asks for defaults, so an empty list round-trips by being absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlayerDetailsRawSerializer :
    GeneratedSerializer<PlayerInfo> {
    /**
     * Lazy because the descriptor passes this serializer into its own constructor. The order of
     * addElement calls fixes the indices 0 to 3 that childSerializers, deserialize and serialize
     * rely on.
     */
    override val descriptor: SerialDescriptor
            by lazy {
                val serialName = "ai.x.grom.conversation.adapter" +
                        ".PlayerDetailsRaw"
                PluginGeneratedSerialDescriptor(
                    serialName, this, 4
                ).apply {
                    // Not optional because it has no default, and deserialize needs it to be
                    // present.
                    addElement("bio", false)
                    // Optional elements may be missing from the input, and they are left out of
                    // the output when empty.
                    addElement("stats", true)
                    addElement("games", true)
                    addElement("splits", true)
                }
            }

    override fun childSerializers():
            Array<KSerializer<*>> {
        // Index 0 of this array is never read here; bio uses PlayerBioRaw.serializer() directly.
        val lazySerializers = PlayerInfo.childSerializers
        return arrayOf(
            PlayerBioRaw.serializer(),
            lazySerializers[1].value,
            lazySerializers[2].value,
            lazySerializers[3].value
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): PlayerInfo {
        val desc = descriptor
        val cs = decoder.beginStructure(desc)
        val lazySerializers = PlayerInfo.childSerializers
        // Each slot starts as null so that a missing element can be told apart from one that was
        // read. If an index repeats, the current value is passed back in as the previous value.
        var bio: PlayerBioRaw? = null
        var stats: List<Any>? = null
        var games: List<Any>? = null
        var splits: List<Any>? = null

        var reading = true

        @Suppress("UNCHECKED_CAST")
        while (reading) {
            // decodeElementIndex returns -1 (DECODE_DONE) once the structure has no more elements.
            // Any index outside 0 to 3 raises UnknownFieldException.
            when (val index = cs.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> bio = cs.decodeSerializableElement(
                    desc, 0,
                    PlayerBioRaw.serializer(), bio
                )

                1 -> stats = cs.decodeSerializableElement(
                    desc, 1, lazySerializers[1].value, stats
                )    as List<Any>

                2 -> games = cs.decodeSerializableElement(
                    desc, 2, lazySerializers[2].value, games
                )    as List<Any>

                3 -> splits = cs.decodeSerializableElement(
                    desc, 3, lazySerializers[3].value, splits
                )    as List<Any>

                else -> throw UnknownFieldException(index)
            }
        }

        cs.endStructure(desc)
        // If no bio element was read, bio!! throws a NullPointerException. Lists that were absent
        // become empty lists.
        return PlayerInfo(
            bio!!,
            stats ?: emptyList(),
            games ?: emptyList(),
            splits ?: emptyList()
        )
    }

    override
    fun serialize(encoder: Encoder, value: PlayerInfo) {
        val desc = descriptor
        val cs = encoder.beginStructure(desc)
        val lazySerializers = PlayerInfo.childSerializers
        run {
            // bio is written every time because it has no default to fall back on.
            val v = value.bio
            cs.encodeSerializableElement(
                desc, 0,
                PlayerBioRaw.serializer(), v
            )
        }
        run {
            val v = value.stats
            // Example: if stats is empty and the format does not encode defaults, the key is
            // omitted, and deserialize later restores it as an empty list.
            if (cs.shouldEncodeElementDefault(desc, 1) ||
                v != emptyList<Any>()
            ) {
                cs.encodeSerializableElement(
                    desc, 1, lazySerializers[1].value, v
                )
            }
        }
        run {
            val v = value.games
            if (cs.shouldEncodeElementDefault(desc, 2) ||
                v != emptyList<Any>()
            ) {
                cs.encodeSerializableElement(
                    desc, 2, lazySerializers[2].value, v
                )
            }
        }
        run {
            val v = value.splits
            if (cs.shouldEncodeElementDefault(desc, 3) ||
                v != emptyList<Any>()
            ) {
                cs.encodeSerializableElement(
                    desc, 3, lazySerializers[3].value, v
                )
            }
        }
        cs.endStructure(desc)
    }
}
