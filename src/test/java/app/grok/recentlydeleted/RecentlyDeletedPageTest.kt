/*
 * Robolectric test of the recently deleted page reached through the real GrokActivity. It
 * soft-deletes one conversation and opens settings, then the page. Tapping the item opens its
 * menu, and delete moves from the menu to a confirmation. The activity's ComposeView is drawn once
 * with the confirmation showing. The test then recreates the activity and checks that the
 * confirmation survived and that confirming removes the item. The private await helper polls the
 * page's state and runs the main looper between checks, so work posted there can move forward.
 */
package app.grok.recentlydeleted

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.RecentlyDeletedConversationConfig
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.SoftDeleteConversationRequest
import testing.storeNow

/**
 * The recently deleted page on the settings stack: a tapped conversation opens its menu, delete
 * asks to confirm (kept when the activity is recreated) and only the confirmation deletes it for good.
 */
@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedPageTest {
    @Test
    fun deleteFromTheMenuWaitsForTheConfirmation() {
        // A server of its own, closed in the finally block whatever happens.
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // Credentials are stored before the activity is built, so the app starts as "anon-rd".
            val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
            (graph.credentialsRepository.get() as CredentialStore)
                .storeNow(AnonCredentials("anon-rd", "challenge", "signature", Instant.DISTANT_FUTURE))
            // setup() takes the activity through create, start and resume.
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val client = graph.apiService.get() as ChatClient
            // Creates "Old" and soft-deletes it, so the page has exactly one item to list.
            runBlocking {
                val id = client.CreateConversation().execute(CreateConversationRequest(title = "Old")).conversation_id
                client.SoftDeleteConversation().execute(SoftDeleteConversationRequest(conversation_id = id))
            }
            val looper = shadowOf(Looper.getMainLooper())
            // Runs the work posted to the main thread so the root stack settles on its loaded
            // child.
            looper.idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            // The settings stack becomes available once settings are opened.
            val settings = loaded.settings.value.child!!.instance
            settings.open(RecentlyDeletedConversationConfig)
            looper.idle()
            val page = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.RecentlyDeleted).component
            // Waits for the single soft-deleted item to be listed.
            val listed = await(page) { (it as? RecentlyDeletedData)?.items?.size == 1 } as RecentlyDeletedData
            val id = listed.items.single().historyItem.id

            // Clicking an item shows its menu sheet.
            page.onAction(OnItemClicked(id))
            assertEquals(MenuSheetVisible(id), page.menuSheet.value)
            // Choosing delete closes the menu and asks for confirmation instead of deleting.
            page.onAction(DeleteConversationClicked(id))
            assertNull(page.menuSheet.value)
            assertEquals(Visible(id), page.deleteConfirmation.value)
            // The activity's content draws the page with its confirmation.
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            // Draws the activity's content once at 1080 by 1920 with the confirmation showing,
            // then frees the scene.
            ImageComposeScene(1080, 1920) { view.content!!() }.apply { render(); close() }
            // Drawing the confirmation has not deleted anything.
            assertEquals(1, (page.state.value.content as RecentlyDeletedData).items.size)

            // The confirmation (the saveable Visible) outlives a recreated activity.
            controller.recreate()
            looper.idle()
            // Walks the same path again to the page component of the recreated activity.
            val restored = ((controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded)
                .settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.RecentlyDeleted).component
            assertEquals(Visible(id), restored.deleteConfirmation.value)

            // Confirming clears the confirmation, and the item then disappears from the list.
            restored.onAction(ConfirmDelete(id))
            assertNull(restored.deleteConfirmation.value)
            await(restored) { (it as? RecentlyDeletedData)?.items?.isEmpty() == true }
        } finally {
            server.close()
        }
    }

    /**
     * Polls every 5 ms, idling the main looper each time; after 30 seconds check throws with the
     * current content in its message.
     */
    private fun await(page: RecentlyDeletedComponent, test: (RecentlyDeletedState) -> Boolean): RecentlyDeletedState {
        val deadline = System.currentTimeMillis() + 30_000
        while (!test(page.state.value.content)) {
            check(System.currentTimeMillis() < deadline) { "not within 30 s: ${page.state.value.content}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return page.state.value.content
    }
}
