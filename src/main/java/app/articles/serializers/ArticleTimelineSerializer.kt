/*
 * Serializes ArticleTimeline as three optional, nullable elements: a Long time window, a list seed
 * type, and an ArticleListSeed that is nested through ArticleListSeedSerializer. The serializer
 * for the type element is looked up in ArticleTimeline's own lazily resolved array.
 * childSerializers and deserialize each read it once per call, while serialize reads it inline.
 * Null elements are skipped on output unless the format encodes defaults. On input the elements
 * may come in any order, and a three-bit mask records which ones were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.articles.serializers

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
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
 * [KSerializer] for [ArticleTimeline].
 *
 * @see ArticleTimeline
 */
@OptIn(InternalSerializationApi::class)
public object ArticleTimelineSerializer : GeneratedSerializer<ArticleTimeline> {
	/**
	 * The count 3 and the three addElement calls fix the element indices 0, 1 and 2, which
	 * serialize, deserialize and childSerializers all index by.
	 */
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleTimeline", this, 3).apply {
		addElement("timeWindowMillis", true)
		addElement("articleListSeedType", true)
		addElement("articleListSeed", true)
	}

	/**
	 * The entries must follow the descriptor's element order, because the descriptor builds each
	 * element's description from the matching entry.
	 */
	public override fun childSerializers(): Array<KSerializer<*>> {
		val childSerializers = ArticleTimeline.childSerializers
		return arrayOf(
			LongSerializer.nullable,
			(childSerializers[1].value as KSerializer<ArticleListSeedType>).nullable,
			ArticleListSeedSerializer.nullable
		)
	}

	public override fun serialize(encoder: Encoder, value: ArticleTimeline) {
		val descriptor = this.descriptor
		val output = encoder.beginStructure(descriptor)
		with(value) {
			if (output.shouldEncodeElementDefault(descriptor, 0) || timeWindowMillis != null) {
				output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, timeWindowMillis)
			}
			if (output.shouldEncodeElementDefault(descriptor, 1) || articleListSeedType != null) {
				output.encodeNullableSerializableElement(descriptor, 1, ArticleTimeline.childSerializers[1].value as KSerializer<ArticleListSeedType>, articleListSeedType)
			}
			if (output.shouldEncodeElementDefault(descriptor, 2) || articleListSeed != null) {
				output.encodeNullableSerializableElement(descriptor, 2, ArticleListSeedSerializer, articleListSeed)
			}
		}
		output.endStructure(descriptor)
	}

	public override fun deserialize(decoder: Decoder): ArticleTimeline {
		val descriptor = this.descriptor
		val childSerializers = ArticleTimeline.childSerializers
		var seen = 0
		// Each local starts null, so an element missing from the input leaves its local null and
		// its bit in seen clear.
		var localTimeWindowMillis: Long? = null
		var localArticleListSeedType: ArticleListSeedType? = null
		var localArticleListSeed: ArticleListSeed? = null

		val input = decoder.beginStructure(descriptor)
		loop@ while (true) {
			val i = input.decodeElementIndex(descriptor)
			when (i) {
				0 -> {
					localTimeWindowMillis = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, localTimeWindowMillis)
					seen = seen or 1
				}
				1 -> {
					localArticleListSeedType = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<ArticleListSeedType>, localArticleListSeedType)
					seen = seen or 2
				}
				2 -> {
					localArticleListSeed = input.decodeNullableSerializableElement(descriptor, 2, ArticleListSeedSerializer, localArticleListSeed)
					// Bit 4 marks element 2, so input holding only elements 0 and 2 gives seen = 1
					// or 4 = 5.
					seen = seen or 4
				}
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(i)
			}
		}
		// endStructure must run after DECODE_DONE so the decoder finishes the object before the
		// value is built.
		input.endStructure(descriptor)
		return ArticleTimeline(seen, localTimeWindowMillis, localArticleListSeedType, localArticleListSeed)
	}
}
