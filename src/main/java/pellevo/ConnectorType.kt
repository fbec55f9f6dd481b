/*
 * Maps the proto3 connector enum's wire integers to Kotlin constants, and ADAPTER decodes through
 * fromValue with CONNECTOR_TYPE_UNKNOWN (0) as the identity value.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ConnectorType(
  override val `value`: Int,
) : WireEnum {
  CONNECTOR_TYPE_UNKNOWN(0),
  CONNECTOR_TYPE_GOOGLE_DRIVE(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectorType> = object : EnumAdapter<ConnectorType>(
      ConnectorType::class, 
      Syntax.PROTO_3, 
      ConnectorType.CONNECTOR_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ConnectorType? = ConnectorType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ConnectorType? = when (value) {
      0 -> CONNECTOR_TYPE_UNKNOWN
      1 -> CONNECTOR_TYPE_GOOGLE_DRIVE
      else -> null
    }
  }
}
