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
public enum class UserFeedbackType(
  override val `value`: Int,
) : WireEnum {
  general_feedback(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserFeedbackType> = object : EnumAdapter<UserFeedbackType>(
      UserFeedbackType::class,
      Syntax.PROTO_3,
      general_feedback
    ) {
      override fun fromValue(`value`: Int): UserFeedbackType? = UserFeedbackType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UserFeedbackType? = when (`value`) {
      0 -> general_feedback
      else -> null
    }
  }
}
