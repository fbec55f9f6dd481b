package app.grok.environment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which back end the app talks to: the production one, or the custom host and LiveKit
 * addresses stored beside it in [GrokEnvironment].
 */
enum class GrokEnvironmentMode(
  override val value: Int,
) : WireEnum {
  PROD(0),
  CUSTOM(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GrokEnvironmentMode> = object : EnumAdapter<GrokEnvironmentMode>(
      GrokEnvironmentMode::class,
      Syntax.PROTO_3,
      PROD,
    ) {
      override fun fromValue(value: Int): GrokEnvironmentMode? = GrokEnvironmentMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GrokEnvironmentMode? = entries.firstOrNull { it.value == value }
  }
}
