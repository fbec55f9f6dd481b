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
public enum class BillingPortalFlowType(
  override val `value`: Int,
) : WireEnum {
  payment_method_update(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BillingPortalFlowType> = object : EnumAdapter<BillingPortalFlowType>(
      BillingPortalFlowType::class,
      Syntax.PROTO_3,
      payment_method_update
    ) {
      override fun fromValue(`value`: Int): BillingPortalFlowType? = BillingPortalFlowType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): BillingPortalFlowType? = when (`value`) {
      0 -> payment_method_update
      else -> null
    }
  }
}
