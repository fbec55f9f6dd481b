/*
 * Defines seven task cadence codes, 0 through 6, and a Wire adapter that converts them to and from
 * their protobuf integers. The adapter and the static fromValue share one lookup.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TaskCadence(
  override val `value`: Int,
) : WireEnum {
  TASK_CADENCE_ONCE(0),
  TASK_CADENCE_ONCE_DAILY(1),
  TASK_CADENCE_ONCE_WEEKLY(2),
  TASK_CADENCE_ONCE_WEEKDAY(3),
  TASK_CADENCE_ONCE_MONTHLY(4),
  TASK_CADENCE_ONCE_ANNUALLY(5),
  TASK_CADENCE_ONCE_INSTANT(6),
  ;

  public companion object {
    /**
     * TASK_CADENCE_ONCE (0) is the adapter's proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskCadence> = object : EnumAdapter<TaskCadence>(
      TaskCadence::class,
      Syntax.PROTO_3,
      TASK_CADENCE_ONCE
    ) {
      override fun fromValue(`value`: Int): TaskCadence? = TaskCadence.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TaskCadence? = when (value) {
      0 -> TASK_CADENCE_ONCE
      1 -> TASK_CADENCE_ONCE_DAILY
      2 -> TASK_CADENCE_ONCE_WEEKLY
      3 -> TASK_CADENCE_ONCE_WEEKDAY
      4 -> TASK_CADENCE_ONCE_MONTHLY
      5 -> TASK_CADENCE_ONCE_ANNUALLY
      6 -> TASK_CADENCE_ONCE_INSTANT
      else -> null
    }
  }
}
