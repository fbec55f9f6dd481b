package com.google.android.gms.internal.play_billing

import app.content.PinnedChatsFlagChecker
import historyfactories.FetchAllPromptsBlock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Functions of the app that the code calls under this name (not Play Billing's: the user graph's
 * history search is built here).
 */
object t0_2 {
    /**
     * The history search of the user graph, from the factory of history repositories and the
     * pinned chats flag: the conversations of the history list, which leaves out the pinned ones
     * while they have a list of their own (the flag on).
     */
    internal fun z(historyRepositories: FetchAllPromptsBlock, pinnedChats: PinnedChatsFlagChecker): Any =
        app.session.UseCase(historyRepositories.get() as app.session.ConversationComponent, app.content.PinnedItemCheckLambda(pinnedChats))

    /**
     * A bottom sheet in its decompiled form: [content] (a column's content) in a surface at the
     * bottom of the screen over a scrim; tapping the scrim calls [onDismiss].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun d(
        onDismiss: () -> Unit,
        modifier: Modifier?,
        sheetState: Any?,
        shape: Any?,
        containerColor: Any?,
        dragHandle: Any?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = runtime.uncheckedContent<@Composable ColumnScope.() -> Unit>(content)
        runtime.callComposable(composer) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onDismiss),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Surface(
                    (modifier ?: Modifier).fillMaxWidth().clickable(enabled = false) {},
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                ) {
                    Column(Modifier.padding(contentPadding ?: PaddingValues(16.dp)), content = body)
                }
            }
        }
    }

    /**
     * Draws a LaTeX formula ([icon], an `app.compose.lambdas.LatexIcon`) at its own size, in [modifier]
     * when one is given.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(icon: Any, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        runtime.callComposable(composer) {
            app.compose.lambdas.LatexIconImage(icon as app.compose.lambdas.LatexIcon, modifier ?: Modifier)
        }
    }

    /**
     * Collects a screen's one-off effects while it is in the composition: each effect of [effects]
     * (a channel or a flow) is handed to [onEffect] with the composition's Android context.
     */
    @JvmStatic
    fun o(effects: Any, onEffect: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        runtime.callComposable(composer) {
            val context = androidx.compose.ui.platform.LocalContext.current
            androidx.compose.runtime.LaunchedEffect(effects) {
                val flow = if (effects is kotlinx.coroutines.channels.ReceiveChannel<*>) {
                    effects.receiveAsFlow()
                } else {
                    effects as kotlinx.coroutines.flow.Flow<*>
                }
                flow.collect { onEffect(it, context) }
            }
        }
    }
}
