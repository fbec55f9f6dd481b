/*
 * Tests the home-screen widget. An update broadcast is sent to GrokAppWidgetReceiver, then the
 * Glance tree composed for each size is read from AppWidgetHostContent. The first test walks the
 * tall and compact layouts and checks the link behind each box. The second follows the compact
 * layout's Imagine link into GrokActivity and checks that the Imagine feed opens.
 */
package app.widget2

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.widget.GrokAppWidgetReceiver
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.EmittableImage
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.AppWidgetHostContent
import androidx.glance.appwidget.RemoteViewsRoot
import androidx.glance.appwidget.action.StartActivityIntentAction
import androidx.glance.findModifier
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.EmittableColumn
import androidx.glance.layout.EmittableRow
import androidx.glance.layout.EmittableSpacer
import androidx.glance.text.EmittableText
import app.core2.AnonCredentials
import app.core2.CredentialStore
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

@RunWith(RobolectricTestRunner::class)
class ChatWidgetUpdateTest {

    /** Sends the launcher's update broadcast to the manifest's receiver and waits for the widget's content. */
    private fun updateWidget(appWidgetId: Int): Map<DpSize, RemoteViewsRoot> {
        // The broadcast names the receiver and carries one widget id, as a launcher update does.
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(ComponentName(app, GrokAppWidgetReceiver::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId)),
        )
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Polls every 20 ms for up to 30 s until content for this id appears.
            AppWidgetHostContent.contentOf(appWidgetId)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("widget $appWidgetId was not updated")
    }

    private fun linkOf(box: EmittableBox): Intent {
        // A box without a start-activity action fails here, through the !! or the cast.
        val action = box.modifier.findModifier<ActionModifier>()!!.action as StartActivityIntentAction
        return action.intent
    }

    @Test
    fun updateBroadcastComposesBothLayoutsWithModeLinks() {
        val content = updateWidget(7)
        // Exactly two sizes are composed: 250 by 80 dp and 250 by 160 dp.
        assertEquals(setOf(DpSize(250.dp, 80.dp), DpSize(250.dp, 160.dp)), content.keys)

        // Tall: the chat bar, a spacer, then one button a mode with spacers only between them.
        val tall = content.getValue(DpSize(250.dp, 160.dp)).children.single() as EmittableColumn
        // Index 0 is the chat bar and index 1 a spacer; the modes row is at index 2.
        val chatBar = tall.children[0] as EmittableBox
        assertEquals("Start a chat", (chatBar.children.single() as EmittableText).text)
        assertEquals("https://grok.com/chat?source=widget", linkOf(chatBar).dataString)
        val tallModes = (tall.children[2] as EmittableRow).children
        // Three mode boxes and two spacers between them make five children.
        assertEquals(5, tallModes.size)
        assertEquals(listOf("Chat", "Voice", "Imagine"), tallModes.filterIsInstance<EmittableBox>().map {
            (it.children.single() as EmittableImage).contentDescription
        })
        // Boxes sit at indexes 0, 2 and 4, so index 2 is the Voice box.
        val voice = linkOf(tallModes[2] as EmittableBox)
        assertEquals("https://grok.com/voice-mode?source=widget", voice.dataString)
        // The package is set explicitly, so the link can only open this app.
        assertEquals("ai.x.grom", voice.`package`)
        // The flags must be exactly these two, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, voice.flags)

        // Compact: chat becomes the message row, always followed by a spacer; no spacer ends the row.
        val compact = content.getValue(DpSize(250.dp, 80.dp)).children.single() as EmittableColumn
        // The compact column holds only the modes row, with no separate chat bar.
        val compactModes = (compact.children.single() as EmittableRow).children
        assertEquals(5, compactModes.size)
        val messageRow = compactModes[0] as EmittableBox
        assertEquals("Message", (messageRow.children.single() as EmittableText).text)
        assertEquals("https://grok.com/chat?source=widget", linkOf(messageRow).dataString)
        // The cast fails if the child after the message row is not a spacer.
        assertNotNull(compactModes[1] as EmittableSpacer)
        // Index 4 ends the row with the Imagine box, so no spacer follows it.
        assertEquals("https://grok.com/imagine?source=widget", linkOf(compactModes[4] as EmittableBox).dataString)
    }

    @Test
    fun theWidgetsImagineLinkOpensTheImagineFeedInTheApp() {
        // This test needs the chat backend pointed at its own server, which the finally block
        // closes.
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // A different widget id from the first test.
            val compact = updateWidget(8).getValue(DpSize(250.dp, 80.dp)).children.single() as EmittableColumn
            val link = linkOf((compact.children.single() as EmittableRow).children[4] as EmittableBox)
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            // The link must resolve to GrokActivity through the manifest, not just carry the right
            // URL.
            assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
            (app.appComponent().credentialsRepository.get() as CredentialStore)
                .storeNow(AnonCredentials("anon-w", "challenge", "signature", Instant.DISTANT_FUTURE))
            // The credentials are stored before the activity is built, so the link is handled for
            // a signed-in user.
            val controller = Robolectric.buildActivity(GrokActivity::class.java, link).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null child means the root opened the Imagine feed from the link.
            assertNotNull(controller.get().root.imagineFeed.value.child)
        } finally {
            server.close()
        }
    }
}
