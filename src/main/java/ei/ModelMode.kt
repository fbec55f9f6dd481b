package ei

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum from models.proto. The numbers are the values sent on the wire; a number with no constant
 * decodes to null from [fromValue] and is kept by message decoders as an unknown field.
 */
public enum class ModelMode(
  override val `value`: Int,
) : WireEnum {
  MODEL_MODE_UNKNOWN(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelMode> = object : EnumAdapter<ModelMode>(
      ModelMode::class,
      Syntax.PROTO_3,
      MODEL_MODE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ModelMode? = ModelMode.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ModelMode? = when (`value`) {
      0 -> MODEL_MODE_UNKNOWN
      else -> null
    }
  }
}
