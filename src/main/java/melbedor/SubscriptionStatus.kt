/*
 * Lists three subscription states with wire numbers 0 to 2 and provides an adapter that reads and
 * writes them as a proto3 enum.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class SubscriptionStatus(
  override val `value`: Int
) : WireEnum {
  SUBSCRIPTION_STATUS_INVALID(0),
  SUBSCRIPTION_STATUS_ACTIVE(1),
  SUBSCRIPTION_STATUS_INACTIVE(2),
  ;

  public companion object {
    /**
     * SUBSCRIPTION_STATUS_INVALID is passed as the identity value, the proto3 default for number
     * 0. Lookups go through the companion fromValue.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionStatus> = object : EnumAdapter<SubscriptionStatus>(
      SubscriptionStatus::class, 
      Syntax.PROTO_3, 
      SUBSCRIPTION_STATUS_INVALID
    ) {
      protected override fun fromValue(`value`: Int): SubscriptionStatus? =
          SubscriptionStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionStatus? = when (value) {
      0 -> SUBSCRIPTION_STATUS_INVALID
      1 -> SUBSCRIPTION_STATUS_ACTIVE
      2 -> SUBSCRIPTION_STATUS_INACTIVE
      else -> null
    }
  }
}
