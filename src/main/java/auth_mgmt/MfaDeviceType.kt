/*
 * Lists the two device kinds with their wire numbers. ADAPTER writes a constant as its value and
 * reads numbers through fromValue, with TOTP as its identity value.
 */
package auth_mgmt

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/** The kind of a second-factor device; 0, the proto3 default, is an authenticator app (TOTP). */
public enum class MfaDeviceType(
  override val `value`: Int
) : WireEnum {
  TOTP(0),
  WEBAUTHN(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MfaDeviceType> = object : EnumAdapter<MfaDeviceType>(
      MfaDeviceType::class,
      Syntax.PROTO_3,
      TOTP
    ) {
      override fun fromValue(`value`: Int): MfaDeviceType? = MfaDeviceType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MfaDeviceType? = when (value) {
      0 -> TOTP
      1 -> WEBAUTHN
      else -> null
    }
  }
}
