/*
 * Defines three notification decisions, DISABLED, YES and NO, as proto3 enum values 0 to 2, with a
 * Wire adapter that looks them up through fromValue.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TaskNotificationDecision(
  override val `value`: Int,
) : WireEnum {
  DISABLED(0),
  YES(1),
  NO(2),
  ;

  public companion object {
    /**
     * DISABLED is the adapter's identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskNotificationDecision> = object : EnumAdapter<TaskNotificationDecision>(
      TaskNotificationDecision::class,
      Syntax.PROTO_3,
      DISABLED
    ) {
      override fun fromValue(`value`: Int): TaskNotificationDecision? = TaskNotificationDecision.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TaskNotificationDecision? = when (value) {
      0 -> DISABLED
      1 -> YES
      2 -> NO
      else -> null
    }
  }
}
