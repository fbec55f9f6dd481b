// Calls the serialization plugin's internal helpers directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.grok.models

import ai.x.grom.auth.GrokAuthenticatorService
import androidx.compose.ui.graphics.Color
import api.ApiClient
import app.config.SessionConfigValues
import app.config.SessionConfigValuesV2
import app.conversation2.ConversationDefaults
import app.theme2.ThemeColors
import app.tutorial.model.OpeningHoursFormat
import app.voice2.ActiveSpeaker
import app.voice2.ConnectionState
import app.voice2.MicrophonePermission
import app.voice2.MicrophoneRationaleSerializer
import app.voice2.NotificationsPermission
import app.voice2.NotificationsRationaleSerializer
import app.voice2.Permission
import app.voice2.PersonalitySerializer
import app.voice2.VoiceSerializer
import homeandhistory.HistoryConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import locals.DefaultLocals
import app.sharedtransition.ui.Palette
import state.LongHolder
import voice.config.HistoryState
import voice.config.PersonalityConfig
import voice.config.VoiceConfigSerializer

/**
 * Acts as a no-argument function whose result depends only on index. Each call builds its value
 * anew, so for example every call with 3 returns a fresh ThemeColors. Indices outside 0 to 28,
 * negatives included, fall through to the HistoryState serializer.
 */
class LazyValueFactory(val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> createSimpleEnumSerializer("ai.x.grom.conversation.modelselector.PromptType", PromptType.values())
      1 -> SessionConfigValuesV2()
      2 -> SessionConfigValues()
      // Indices 3, 4 and 5 give three complete color sets: 3 is the only dark one, and 4 and 5 are
      // light. Here the disabled color is lightBackground at 75% alpha.
      3 -> ThemeColors(
        isDark = true,
        background = Palette.darkBackground,
        cardSurface = Palette.darkBackground,
        cardSurfaceNested = Palette.darkSurfaceNested,
        cardBorder = Color(0xFFD6DAE3),
        textDefault = Palette.lightBackground,
        textHighEmphasis = Palette.lightBackground,
        textLowEmphasis = Color(0x80D6DAE3),
        icon = Color(0xFFF8F7F5),
        disabled = Palette.lightBackground.copy(alpha = 0.75f),
        divider = Palette.lightBackground,
        userBubble = Palette.darkUserBubble,
        systemBubble = Palette.darkSystemBubble
      )
      4 -> ThemeColors(
        isDark = false,
        background = Palette.lightBackground,
        cardSurface = Palette.lightBackground,
        cardSurfaceNested = Color(0xFF8899A6),
        cardBorder = Color(0xFF3D5466),
        textDefault = Palette.lightTextDefault,
        textHighEmphasis = Palette.lightTextHighEmphasis,
        textLowEmphasis = Color(0xFF38444D),
        icon = Color(0xFF15202B),
        disabled = Color(0xBF15202B),
        divider = Color(0xFF101922),
        userBubble = Color(0xFF163043),
        systemBubble = Color(0xFF182430)
      )
      5 -> ThemeColors(
        isDark = false,
        background = Color(0xFFD9D9D9),
        cardSurface = Color(0xFFD9D9D9),
        cardSurfaceNested = Color(0xFF7C838A),
        cardBorder = Color(0x803C4653),
        textDefault = Palette.lightTextDefault,
        textHighEmphasis = Palette.lightTextHighEmphasis,
        textLowEmphasis = Color(0xFF25292D),
        icon = Color(0xFF0A0A0A),
        disabled = Palette.lightTextDefault.copy(alpha = 0.5f),
        divider = Color(0xFF292929),
        userBubble = Color(0xFF051D2B),
        systemBubble = Color(0xFF15181C)
      )
      // Reads ConversationDefaults.local only for the effect of touching it, and yields null.
      // Index 24 does the same with DefaultLocals.
      6 -> {
        ConversationDefaults.local
        null
      }
      // Indices 7 and 8 each create their own LongHolder starting at 0, so callers never share one
      // holder.
      7 -> LongHolder(0L)
      8 -> LongHolder(0L)
      // Invoking 9 or 11 always throws IllegalStateException with the given message, instead of
      // returning a value.
      9 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
      10 -> ApiClient()
      11 -> throw IllegalStateException("No TutorialSystemController provided")
      12 -> ListSerializer(OpeningHoursFormat)
      13 -> ObjectSerializer("com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config.History", HistoryConfig, arrayOf())
      // Indices 14, 15 and 25 yield only message strings.
      14 -> "setupInternal: Error processing pending events"
      15 -> "Metadata not set for request"
      // The subclass array and the serializer array are matched by position, so
      // MicrophonePermission pairs with MicrophoneRationaleSerializer. Reordering only one of the
      // arrays would mismatch them.
      16 -> SealedClassSerializer(
        "ai.x.grom.voice.GrokVoiceComponent.VoiceModePermissionRationale",
        Permission::class,
        arrayOf(MicrophonePermission::class, NotificationsPermission::class),
        arrayOf(MicrophoneRationaleSerializer, NotificationsRationaleSerializer),
        arrayOf()
      )
      // Indices 17 and 18 build enum serializers under explicit serial names. Indices 19 and 20
      // return the enums' own serializer() for the same types.
      17 -> createSimpleEnumSerializer("ai.x.grom.voice.GrokVoiceController.Connection", ConnectionState.values())
      18 -> createSimpleEnumSerializer("ai.x.grom.voice.GrokVoiceController.Speaker", ActiveSpeaker.values())
      19 -> ConnectionState.serializer()
      20 -> ActiveSpeaker.serializer()
      // The polymorphic serializer is given no class annotations.
      21 -> ListSerializer(PolymorphicSerializer(PersonalityConfig::class, arrayOf()))
      22 -> ListSerializer(VoiceConfigSerializer)
      23 -> createSimpleEnumSerializer("ai.x.grom.voice.config.VoiceSpeed", HistoryState.values())
      24 -> {
        DefaultLocals.local
        null
      }
      25 -> "Error pushing bitmap to capturer"
      26 -> {
        // The initState read happens before the message is returned.
        GrokAuthenticatorService.initState
        "GrokAuthenticator was not injected"
      }
      27 -> ListSerializer(PersonalitySerializer)
      28 -> ListSerializer(VoiceSerializer)
      else -> HistoryState.serializer()
    }
  }
}
