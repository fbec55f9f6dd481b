/*
 * Maps the wire numbers 0, 1 and 2 to these constants and back. Each constant carries its number
 * in value, and the adapter decodes through fromValue with AUTH_PROVIDER_UNSPECIFIED as the
 * default.
 */
package auth_mgmt

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/** The sign-in provider a GetAuthUrl request asks a page for; 0 is the proto3 default (none). */
public enum class AuthProvider(
  override val `value`: Int
) : WireEnum {
  AUTH_PROVIDER_UNSPECIFIED(0),
  X_ANDROID(1),
  SSO(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuthProvider> = object : EnumAdapter<AuthProvider>(
      AuthProvider::class,
      Syntax.PROTO_3,
      AUTH_PROVIDER_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): AuthProvider? = AuthProvider.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AuthProvider? = when (value) {
      0 -> AUTH_PROVIDER_UNSPECIFIED
      1 -> X_ANDROID
      2 -> SSO
      else -> null
    }
  }
}
