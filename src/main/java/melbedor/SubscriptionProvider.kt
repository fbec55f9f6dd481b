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
public enum class SubscriptionProvider(
  override val `value`: Int,
) : WireEnum {
  SUBSCRIPTION_PROVIDER_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProvider> = object : EnumAdapter<SubscriptionProvider>(
      SubscriptionProvider::class,
      Syntax.PROTO_3,
      SUBSCRIPTION_PROVIDER_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): SubscriptionProvider? = SubscriptionProvider.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionProvider? = when (`value`) {
      0 -> SUBSCRIPTION_PROVIDER_UNSPECIFIED
      else -> null
    }
  }
}
