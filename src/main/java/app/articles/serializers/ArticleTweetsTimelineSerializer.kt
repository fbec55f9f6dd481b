/*
 * Serializes ArticleTweetsTimeline as a required Int articleId and an optional, nullable
 * ArticleSeed, which ArticleSeedSerializer encodes in turn down to ArticleListSeed. articleId is
 * written on every call. articleSeed is written only when it is non-null or the format encodes
 * defaults. Decoding gathers both elements in any order, tracks them in a two-bit mask and builds
 * the object from the mask and the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.articles.serializers

import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [KSerializer] for [ArticleTweetsTimeline].
 *
 * @see ArticleTweetsTimeline
 */
@OptIn(InternalSerializationApi::class)
public object ArticleTweetsTimelineSerializer : GeneratedSerializer<ArticleTweetsTimeline> {
	public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline", this, 2).apply {
		// false makes articleId required, unlike every other element in these serializers.
		addElement("articleId", false)
		addElement("articleSeed", true)
	}

	/**
	 * The ArticleSeed serializer is made nullable to match the optional property, while
	 * articleId's IntSerializer is left non-nullable.
	 */
	public override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = ArticleSeedSerializer.nullable
		return arrayOf(IntSerializer, serializer)
	}

	public override fun serialize(encoder: Encoder, value: ArticleTweetsTimeline) {
		val descriptor = this.descriptor
		val output = encoder.beginStructure(descriptor)
		with(value) {
			// There is no null or default check here: the Int is non-nullable and required, so it
			// is emitted every time.
			output.encodeIntElement(descriptor, 0, articleId)
			if (output.shouldEncodeElementDefault(descriptor, 1) || articleSeed != null) {
				output.encodeNullableSerializableElement(descriptor, 1, ArticleSeedSerializer, articleSeed)
			}
		}
		output.endStructure(descriptor)
	}

	public override fun deserialize(decoder: Decoder): ArticleTweetsTimeline {
		val descriptor = this.descriptor
		var seen = 0
		// 0 is only an initial value. If articleId never arrives, bit 0 of seen stays clear, and
		// that absence, not the 0, is what the constructor sees.
		var localArticleId = 0
		var localArticleSeed: ArticleSeed? = null

		val input = decoder.beginStructure(descriptor)
		loop@ while (true) {
			val i = input.decodeElementIndex(descriptor)
			when (i) {
				0 -> {
					localArticleId = input.decodeIntElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					localArticleSeed = input.decodeNullableSerializableElement(descriptor, 1, ArticleSeedSerializer, localArticleSeed)
					seen = seen or 2
				}
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		return ArticleTweetsTimeline(seen, localArticleId, localArticleSeed)
	}
}
