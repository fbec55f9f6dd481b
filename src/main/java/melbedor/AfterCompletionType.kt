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
public enum class AfterCompletionType(
  override val `value`: Int,
) : WireEnum {
  hosted_confirmation(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AfterCompletionType> = object : EnumAdapter<AfterCompletionType>(
      AfterCompletionType::class,
      Syntax.PROTO_3,
      hosted_confirmation
    ) {
      override fun fromValue(`value`: Int): AfterCompletionType? = AfterCompletionType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AfterCompletionType? = when (`value`) {
      0 -> hosted_confirmation
      else -> null
    }
  }
}
