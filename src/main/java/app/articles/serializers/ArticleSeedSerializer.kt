/*
 * Serializes ArticleSeed as a structure of two optional, nullable elements: a list seed type,
 * whose serializer comes from ArticleSeed's own lazily resolved serializer array, and an
 * ArticleListSeed handed to ArticleListSeedSerializer. Each element is written only if it is
 * non-null or the format requests defaults. Decoding accepts the elements in any order, records
 * each one in a bitmask and passes that mask to the constructor along with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.articles.serializers

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [KSerializer] for [ArticleSeed].
 *
 * @see ArticleSeed
 */
@OptIn(InternalSerializationApi::class)
public object ArticleSeedSerializer : GeneratedSerializer<ArticleSeed> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleSeed", this, 2).apply {
		addElement("articleListSeedType", true)
		addElement("articleListSeed", true)
	}

	/**
	 * The descriptor reads this array to describe its elements, so entry i must serve element i;
	 * both entries are wrapped as nullable to match the nullable properties.
	 */
	public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		(ArticleSeed.childSerializers[0].value as KSerializer<ArticleListSeedType>).nullable,
		ArticleListSeedSerializer.nullable
	)

	public override fun serialize(encoder: Encoder, value: ArticleSeed) {
		val descriptor = this.descriptor
		val output = encoder.beginStructure(descriptor)
		with(value) {
			if (output.shouldEncodeElementDefault(descriptor, 0) || articleListSeedType != null) {
				// The cast is unchecked and relies on entry 0 of ArticleSeed.childSerializers
				// being the serializer for ArticleListSeedType.
				output.encodeNullableSerializableElement(descriptor, 0, ArticleSeed.childSerializers[0].value as KSerializer<ArticleListSeedType>, articleListSeedType)
			}
			if (output.shouldEncodeElementDefault(descriptor, 1) || articleListSeed != null) {
				output.encodeNullableSerializableElement(descriptor, 1, ArticleListSeedSerializer, articleListSeed)
			}
		}
		output.endStructure(descriptor)
	}

	public override fun deserialize(decoder: Decoder): ArticleSeed {
		val descriptor = this.descriptor
		var seen = 0
		var localArticleListSeedType: ArticleListSeedType? = null
		var localArticleListSeed: ArticleListSeed? = null

		val input = decoder.beginStructure(descriptor)
		loop@ while (true) {
			// Indices arrive in input order, not index order. DECODE_DONE ends the loop, and any
			// index beyond 1 throws UnknownFieldException.
			val i = input.decodeElementIndex(descriptor)
			when (i) {
				0 -> {
					localArticleListSeedType = input.decodeNullableSerializableElement(descriptor, 0, ArticleSeed.childSerializers[0].value as KSerializer<ArticleListSeedType>, localArticleListSeedType)
					seen = seen or 1
				}
				1 -> {
					localArticleListSeed = input.decodeNullableSerializableElement(descriptor, 1, ArticleListSeedSerializer, localArticleListSeed)
					// Bits 1 and 2 stand for elements 0 and 1, so a seed that holds only
					// articleListSeed ends with seen = 2.
					seen = seen or 2
				}
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		return ArticleSeed(seen, localArticleListSeedType, localArticleListSeed)
	}
}
