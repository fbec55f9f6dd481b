package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum from chat.proto. The numbers are the values sent on the wire; a number with no constant
 * decodes to null from [fromValue] and is kept by message decoders as an unknown field.
 */
public enum class ResponseStatus(
  override val `value`: Int,
) : WireEnum {
  RESPONSE_STATUS_UNKNOWN(0),
  RESPONSE_STATUS_ACTIVE(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseStatus> = object : EnumAdapter<ResponseStatus>(
      ResponseStatus::class,
      Syntax.PROTO_3,
      RESPONSE_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ResponseStatus? = ResponseStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ResponseStatus? = when (`value`) {
      0 -> RESPONSE_STATUS_UNKNOWN
      1 -> RESPONSE_STATUS_ACTIVE
      else -> null
    }
  }
}
