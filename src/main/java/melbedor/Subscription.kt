/*
 * A user's subscription: its tier as an enum at tag 1, plus one optional record per payment
 * provider (Stripe at 2, Apple at 3, Google at 4). The tier is left out on the wire when it is
 * SUBSCRIPTION_TIER_INVALID, and each provider is written only when it is not null, so a provider
 * that is present but empty still round-trips as present. A tier number this build has no constant
 * for is kept as an unknown field instead of failing the decode. Redaction keeps the tier and
 * hands each provider to its own adapter.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from subscriptions.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class Subscription(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionTier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionProviderStripe#ADAPTER",
    schemaIndex = 1,
  )
  public val stripe: SubscriptionProviderStripe? = null,
  @field:WireField(
    tag = 3,
    adapter = "melbedor.SubscriptionProviderApple#ADAPTER",
    schemaIndex = 2,
  )
  public val apple: SubscriptionProviderApple? = null,
  @field:WireField(
    tag = 4,
    adapter = "melbedor.SubscriptionProviderGoogle#ADAPTER",
    schemaIndex = 3,
  )
  public val google: SubscriptionProviderGoogle? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Subscription, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin and throwing AssertionError for Java callers; copy with named arguments
   * takes its place.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes, tier and all three providers must match; a null provider equals only another
   * null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (tier != other.tier) return false
    if (stripe != other.stripe) return false
    if (apple != other.apple) return false
    if (google != other.google) return false
    return true
  }

  /**
   * Computed once and kept in the base class's slot; a result of 0 is taken as not yet computed
   * and worked out again on the next call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tier.hashCode()
      // A missing provider adds 0 before the next multiply by 37, so which providers are set
      // changes the hash.
      result = result * 37 + (stripe?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (google?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The tier is always printed, even SUBSCRIPTION_TIER_INVALID, while missing providers are left
    // out; a default instance prints as Subscription{tier=SUBSCRIPTION_TIER_INVALID}.
    result += """tier=$tier"""
    if (stripe != null) result += """stripe=$stripe"""
    if (apple != null) result += """apple=$apple"""
    if (google != null) result += """google=$google"""
    return result.joinToString(prefix = "Subscription{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tier: SubscriptionTier = this.tier,
    stripe: SubscriptionProviderStripe? = this.stripe,
    apple: SubscriptionProviderApple? = this.apple,
    google: SubscriptionProviderGoogle? = this.google,
    unknownFields: ByteString = this.unknownFields,
  ): Subscription = Subscription(tier, stripe, apple, google, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscription::class,
      "type.googleapis.com/melbedor.Subscription",
      Syntax.PROTO_3,
      null,
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: Subscription): Int {
        var size = value.unknownFields.size
        // SUBSCRIPTION_TIER_INVALID is the proto3 default, so it costs nothing and a decoder reads
        // its absence back as that same tier.
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) size += SubscriptionTier.ADAPTER.encodedSizeWithTag(1, value.tier)
        // A provider is counted whenever it is not null, even when its own body is empty, so its
        // presence is kept on the wire.
        if (value.stripe != null) size += SubscriptionProviderStripe.ADAPTER.encodedSizeWithTag(2, value.stripe)
        if (value.apple != null) size += SubscriptionProviderApple.ADAPTER.encodedSizeWithTag(3, value.apple)
        if (value.google != null) size += SubscriptionProviderGoogle.ADAPTER.encodedSizeWithTag(4, value.google)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Subscription) {
        // Fields are written in tag order 1 to 4, then the unknown bytes; encodedSize must take in
        // the same conditions or the length prefix in an enclosing message would not match.
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) SubscriptionTier.ADAPTER.encodeWithTag(writer, 1, value.tier)
        if (value.stripe != null) SubscriptionProviderStripe.ADAPTER.encodeWithTag(writer, 2, value.stripe)
        if (value.apple != null) SubscriptionProviderApple.ADAPTER.encodeWithTag(writer, 3, value.apple)
        if (value.google != null) SubscriptionProviderGoogle.ADAPTER.encodeWithTag(writer, 4, value.google)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills back to front, so fields are written in reverse tag order and the
      // unknown bytes first; the finished output has the same order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: Subscription) {
        writer.writeBytes(value.unknownFields)
        if (value.google != null) SubscriptionProviderGoogle.ADAPTER.encodeWithTag(writer, 4, value.google)
        if (value.apple != null) SubscriptionProviderApple.ADAPTER.encodeWithTag(writer, 3, value.apple)
        if (value.stripe != null) SubscriptionProviderStripe.ADAPTER.encodeWithTag(writer, 2, value.stripe)
        if (value.tier != SubscriptionTier.SUBSCRIPTION_TIER_INVALID) SubscriptionTier.ADAPTER.encodeWithTag(writer, 1, value.tier)
      }

      override fun decode(reader: ProtoReader): Subscription {
        // Fields missing from the input keep these defaults: SUBSCRIPTION_TIER_INVALID and no
        // providers.
        var tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID
        var stripe: SubscriptionProviderStripe? = null
        var apple: SubscriptionProviderApple? = null
        var google: SubscriptionProviderGoogle? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: a tier number with no constant here throws EnumConstantNotFoundException;
            // the tier stays at its default and the number is put back among the unknown fields as
            // a varint under tag 1, so encoding the message again sends it on unchanged.
            1 -> try {
              tier = SubscriptionTier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each occurrence replaces the provider read before, so if a tag comes twice the last
            // record wins and the earlier one is dropped.
            2 -> stripe = SubscriptionProviderStripe.ADAPTER.decode(reader)
            3 -> apple = SubscriptionProviderApple.ADAPTER.decode(reader)
            4 -> google = SubscriptionProviderGoogle.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscription(
          tier = tier,
          stripe = stripe,
          apple = apple,
          google = google,
          unknownFields = unknownFields
        )
      }

      // The tier is kept as it is; each provider that is set is redacted by its own adapter,
      // missing ones stay null, and the unknown bytes are cleared.
      override fun redact(`value`: Subscription): Subscription = value.copy(
        stripe = value.stripe?.let(SubscriptionProviderStripe.ADAPTER::redact),
        apple = value.apple?.let(SubscriptionProviderApple.ADAPTER::redact),
        google = value.google?.let(SubscriptionProviderGoogle.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
