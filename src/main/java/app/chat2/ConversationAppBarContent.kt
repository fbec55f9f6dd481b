/*
 * Composable row content that emits a layout node and places the conversation top bar inside it.
 * It may first return early, depending on bits of the int argument. Otherwise it sets up the node
 * and remembers an onEvent reference bound to the view model. It then hands ConversationTopBar
 * that callback along with flags read from the two state holders. Because it reads the holders'
 * values during composition, this body reruns when those values change.
 */
package app.chat2

import S3.X0
import K8.g_2
import analytics.ConversationTopBar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import app.voice2.VoiceState
import n5.h_2
import z4.k_2
import z4.o_2
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m

internal class ConversationAppBarContent(
    private val viewModel: ChatViewModel,
    private val voiceModeActive: Boolean,
    private val focusToQueryOverride: Boolean?,
    private val lastUpdatedTime: Long,
    private val uiStateFlow: MutableState<ChatState>,
    private val featureStateFlow: MutableState<VoiceState>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer = p2

        // The body stops after composer.T() only when both conditions hold: the bits under mask
        // 0x11 equal 16 (0x10 set, 0x01 clear), and composer.C() is true.
        if ((p3 and 0x11) == 16 && composer.C()) {
            composer.T()
            return
        }

        // Emits the layout node that hosts the top bar.
        val modifier = N4.p_2.x
        val measurePolicy: MeasurePolicy = X0.a(S3.p_2.a, N4.c_2.j, p2, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materializedModifier = g_2.C(modifier, p2)
        val constructor = h_2.b
        composer.e0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.o0()
        }
        k_2.v(measurePolicy, h_2.f, p2)
        k_2.v(localMap, h_2.e, p2)
        k_2.l(p2, compositeKeyHash, h_2.g)
        k_2.s(p2, h_2.h)
        k_2.v(materializedModifier, h_2.d, p2)

        // Remembers the onEvent reference until the view model changes.
        composer.a0(5004770)
        val owner = viewModel
        val ownerChanged = composer.i(owner)
        var onEvent = composer.N()
        // A new bound reference is built and stored only when composer.i reports a different owner
        // or the remembered slot holds o_2.a. In every other pass the earlier reference is reused,
        // so the callback stays the same object.
        if (ownerChanged || onEvent === o_2.a) {
            onEvent = owner::onEvent
            composer.l0(onEvent)
        }
        val onEventFunction = onEvent as KFunction<*>
        composer.q(false)

        @Suppress("UNCHECKED_CAST")
        val onEventCallback = onEventFunction as (ChatEvent) -> Unit
        ConversationTopBar(
            onEventCallback,
            voiceModeActive,
            uiStateFlow.value.isTemporaryChatMode,
            uiStateFlow.value.isTemporaryChatFeatureEnabled,
            focusToQueryOverride,
            null,
            lastUpdatedTime,
            featureStateFlow.value.connected,
            p2,
            0,
            32,
        )
        composer.q(true)
    }
}
