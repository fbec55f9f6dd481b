package app.attachment

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.storeNow
import testing.testScene

/**
 * The chat input's end, drawn on the chat page from the start: the voice button opens voice mode,
 * whose cancel button closes it, and the attach button's photo picker adds the photos picked.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatInputVoiceButtonTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private inner class Started(val controller: ActivityController<GrokActivity>, val server: GrpcStandInServer, val scene: ImageComposeScene) {
        val root get() = controller.get().root

        fun click(description: String) {
            val button = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
            val center = button.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, center)
            scene.sendPointerEvent(PointerEventType.Release, center)
        }

        fun close() {
            scene.close()
            server.close()
        }
    }

    /** The app started with user [userId] stored, its chat page drawn. */
    private suspend fun start(userId: String): Started {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials(userId, "challenge", "signature", Instant.DISTANT_FUTURE))
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        val scene = testScene(1080, 1920) { content() }
        scene.render()
        return Started(controller, server, scene)
    }

    @Test
    fun photosPickedFromTheAttachButtonJoinThePrompt() = runBlocking<Unit> {
        // An anonymous user has the attach button when the remote config turns the attachment menu on.
        runBlocking { ConfigStore(RuntimeEnvironment.getApplication()).saveConfig("anon-7p", """{"config":{"anon_attachment_menu_enabled":true}}""") }
        val started = start("anon-7p")
        try {
            started.click("Attach photos")
            val activity = shadowOf(started.controller.get())
            val request = activity.nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
            assertEquals("image/*", request.intent.type)
            val photo = Uri.parse("content://media/picker/0/1")
            activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
            val conversation = (started.root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation
            assertEquals(setOf(photo.toString()), conversation.mutableState.value.attachments)
        } finally {
            started.close()
        }
    }

    @Test
    fun theInputsVoiceButtonOpensVoiceModeAndItsCancelButtonClosesIt() = runBlocking<Unit> {
        val started = start("anon-7i")
        try {
            assertNull(started.root.voiceModePage.value.child)
            // The field is empty, so the input's end shows the voice button.
            started.click("Voice mode")
            // The page opens at once; whether voice can start is read later, on the main thread.
            assertNotNull(started.root.voiceModePage.value.child)
            // In voice mode the input's end is the cancel button.
            started.scene.render(1_000_000_000L)
            started.scene.render(2_000_000_000L)
            started.click("Cancel")
            assertNull(started.root.voiceModePage.value.child)
        } finally {
            started.close()
        }
    }
}
