package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum from subscriptions.proto. The numbers are the values sent on the wire; a number with no constant
 * decodes to null from [fromValue] and is kept by message decoders as an unknown field.
 */
public enum class SubscriptionTier(
  override val `value`: Int,
) : WireEnum {
  SUBSCRIPTION_TIER_INVALID(0),
  SUBSCRIPTION_TIER_GROK_PRO(1),
  SUBSCRIPTION_TIER_X_BASIC(2),
  SUBSCRIPTION_TIER_X_PREMIUM(3),
  SUBSCRIPTION_TIER_X_PREMIUM_PLUS(4),
  SUBSCRIPTION_TIER_SUPER_GROK_PRO(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionTier> = object : EnumAdapter<SubscriptionTier>(
      SubscriptionTier::class,
      Syntax.PROTO_3,
      SUBSCRIPTION_TIER_INVALID
    ) {
      override fun fromValue(`value`: Int): SubscriptionTier? = SubscriptionTier.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionTier? = when (`value`) {
      0 -> SUBSCRIPTION_TIER_INVALID
      1 -> SUBSCRIPTION_TIER_GROK_PRO
      2 -> SUBSCRIPTION_TIER_X_BASIC
      3 -> SUBSCRIPTION_TIER_X_PREMIUM
      4 -> SUBSCRIPTION_TIER_X_PREMIUM_PLUS
      5 -> SUBSCRIPTION_TIER_SUPER_GROK_PRO
      else -> null
    }
  }
}
