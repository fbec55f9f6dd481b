/*
 * Renders a home-screen widget whose layout depends on its height, and turns each tap into an
 * intent that opens a mode inside this app. provideGlance and providePreview both place the
 * context in a composition local before calling renderWidget, because loadString later reads it
 * from there. renderWidget picks either a tall layout, with a message bar above a row of mode
 * buttons, or a compact single row. Both layouts go through renderModes and renderMessageRow,
 * which attach click actions built by buildModeLink.
 */
package app.widget2

import ai.x.grom.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.StartActivityIntentAction
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width

class ChatWidget : GlanceAppWidget() {

    /**
     * Responsive mode composes the content once for each listed size, so LocalSize.current in
     * renderWidget is one of these two sizes.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(fastTween, slowTween),
    )

    override val previewSizeMode = SizeMode.Responsive(
        setOf(fastTween, slowTween),
    )

    /**
     * The context provider must wrap renderWidget, since loadString fails with "No default
     * context" when it is missing.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            WidgetUtils.ProvideContext(context) {
                renderWidget(context)
            }
        }
    }

    override suspend fun providePreview(context: Context, widgetCategory: Int) {
        provideContent {
            WidgetUtils.ProvideContext(context) {
                renderWidget(context)
            }
        }
    }

    @Composable
    fun renderWidget(context: Context) {
        // The height is taken from the responsive size, while the width simply fills whatever the
        // host allows.
        val animSize = LocalSize.current
        val sizeModifier = GlanceModifier.fillMaxWidth()
            .height(animSize.height)
            .background(GlanceTheme.colors.background)
            .cornerRadius(20.dp)
        Column(sizeModifier.padding(16.dp, 12.dp), Alignment.Top, Alignment.Start) {
            // The tall layout is chosen when the height is at least slowTween's 160dp; for
            // example, 160dp compares as 0 and shows the message bar, while 80dp falls through to
            // the compact row.
            val showSlow = animSize.height.compareTo(slowTween.height) >= 0
            if (showSlow) {
                // Tall layout: chat bar on top, modes below
                val chatContentDescription = WidgetUtils.loadString(
                    R.string.widget_chat_description,
                )
                val chatModifier = GlanceModifier
                    .fillMaxWidth().height(44.dp)
                renderMessageRow(context, chatContentDescription, chatModifier)
                Spacer(
                    GlanceModifier.height(16.dp)
                )
                // Passing false keeps Chat as an ordinary button here, because the message bar
                // above already opens chat.
                renderModes(context, false)
            } else {
                // Compact layout: modes only
                renderModes(context, true)
            }
        }
    }

    @Composable
    fun renderModeButton(
        mode: EntitySpan,
        context: Context,
        height: Float,
        width: Float,
    ) {
        val action = buildModeLink(mode, context)
        // Both width and height come from the height argument, so the button is a square: 64dp in
        // the tall row and 50dp in the compact one.
        val btnModifier = GlanceModifier
            .background(GlanceTheme.colors.primaryContainer).width(height.dp)
            .height(
                height.dp,
            )
            .cornerRadius(width.dp)
        Box(btnModifier.clickable(action), Alignment.Center) { WidgetModeContent.ModeIcon(mode) }
    }

    @Composable
    fun renderModes(context: Context, compact: Boolean) {
        // The gaps are halved in compact mode so the row fits inside the smaller 80dp size.
        val spacerAmount: Float = if (compact) 8f else 16f
        Row(GlanceModifier.fillMaxWidth().fillMaxHeight(), Alignment.CenterHorizontally, Alignment.CenterVertically) {
            EntitySpan.entries.forEachIndexed { i, mode ->
                if (compact && mode == EntitySpan.Chat) {
                    val modeAsMessageDescription = WidgetUtils.loadString(
                        R.string.widget_chat_message_description,
                    )
                    val msgModifier = GlanceModifier
                        .defaultWeight().height(50.dp)
                    renderMessageRow(context, modeAsMessageDescription, msgModifier)
                    Spacer(GlanceModifier.width(spacerAmount.dp))
                } else {
                    renderModeButton(mode, context, if (compact) 50f else 64f, if (compact) 100f else 20f)
                    // Only entries before the last get a trailing spacer; with four entries, for
                    // example, indices 0 to 2 get one.
                    if (i < EntitySpan.entries.size - 1) {
                        Spacer(GlanceModifier.width(spacerAmount.dp))
                    }
                }
            }
        }
    }

    @Composable
    fun renderMessageRow(
        context: Context,
        contentDescription: String,
        initialModifier: GlanceModifier,
    ) {
        val chatModifier = initialModifier
            .background(GlanceTheme.colors.primaryContainer)
            .cornerRadius(100.dp)
        // The bar always opens the Chat mode, whatever description text it shows.
        val action = buildModeLink(EntitySpan.Chat, context)
        Box(
            chatModifier.clickable(action).padding(12.dp, 10.dp),
            Alignment.CenterStart,
        ) { WidgetModeContent.MessageText(contentDescription) }
    }

    companion object {
        /**
         * Its 80dp height is below slowTween's, so this size always produces the compact,
         * mode-only row.
         */
        val fastTween: DpSize = DpSize(250.dp, 80.dp)

        val slowTween: DpSize = DpSize(250.dp, 160.dp)

        /**
         * Build an action that opens the given mode in this app.
         */
        fun buildModeLink(mode: EntitySpan, context: Context): Action {
            val url = "https://grok.com/${mode.path}?source=widget"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK lets the activity start from the widget host, which is outside any
                // activity; CLEAR_TOP brings an existing instance forward by clearing the
                // activities above it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Limiting the view intent to this package stops it from resolving to a browser or
                // another app.
                setPackage(context.packageName)
            }
            return StartActivityIntentAction(intent, actionParametersOf())
        }
    }
}
