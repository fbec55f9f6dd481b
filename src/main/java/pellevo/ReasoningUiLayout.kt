/*
 * Names the layouts for showing model reasoning, each tied to the integer sent on the wire.
 * fromValue maps an integer back to its constant, and ADAPTER uses it while decoding.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField

/**
 * How to display the model's reasoning content in the UI.
 */
public enum class ReasoningUiLayout(
  override val `value`: Int,
) : WireEnum {
  UNSPECIFIED(0),
  UNIFIED(1),
  SPLIT(2),
  HEAVY(3),
  FUNCTION_CALL(4),
  ;

  public companion object {
    /**
     * UNSPECIFIED is passed as the identity value, the proto3 default for 0.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReasoningUiLayout> = object :
        EnumAdapter<ReasoningUiLayout>(ReasoningUiLayout::class, PROTO_3,
        UNSPECIFIED) {
      override fun fromValue(`value`: Int): ReasoningUiLayout? = ReasoningUiLayout.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReasoningUiLayout? = when (value) {
      0 -> UNSPECIFIED
      1 -> UNIFIED
      2 -> SPLIT
      3 -> HEAVY
      4 -> FUNCTION_CALL
      else -> null
    }
  }
}
