/*
 * Converts ArticleListSeed to and from any kotlinx.serialization format as a structure with one
 * optional, nullable Long element, listId. serialize writes that element only when it is non-null
 * or the format asks for defaults. deserialize reads elements until the decoder reports the end,
 * then builds the object from the value and a bitmask of what was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.articles.serializers

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [KSerializer] for [ArticleListSeed].
 *
 * @see ArticleListSeed
 */
@OptIn(InternalSerializationApi::class)
public object ArticleListSeedSerializer : GeneratedSerializer<ArticleListSeed> {
	/**
	 * The count 1 must equal the number of addElement calls, and true marks listId optional, so
	 * input without it still decodes.
	 */
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleListSeed", this, 1).apply {
		addElement("listId", true)
	}

	public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable)

	public override fun serialize(encoder: Encoder, value: ArticleListSeed) {
		val descriptor = this.descriptor
		val output = encoder.beginStructure(descriptor)
		with(value) {
			// With a JSON format that omits defaults, a null listId yields {} while listId 5
			// yields {"listId":5}.
			if (output.shouldEncodeElementDefault(descriptor, 0) || listId != null) {
				output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, listId)
			}
		}
		output.endStructure(descriptor)
	}

	public override fun deserialize(decoder: Decoder): ArticleListSeed {
		val descriptor = this.descriptor
		var seen = 0
		var localListId: Long? = null

		val input = decoder.beginStructure(descriptor)
		loop@ while (true) {
			val i = input.decodeElementIndex(descriptor)
			when (i) {
				0 -> {
					localListId = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, localListId)
					// Plain assignment here equals OR-ing bit 0, because listId is the only
					// element.
					seen = 1
				}
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		// seen is 0 when listId was absent and 1 when it was read, even as an explicit null, so
		// the constructor can tell the two cases apart.
		return ArticleListSeed(seen, localListId)
	}
}
