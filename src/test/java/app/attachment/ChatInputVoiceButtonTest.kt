package app.attachment

import ai.x.grom.GrokApplication
import ai.x.grom.chat.GrokChatComponent
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.app.Activity
import android.content.ClipData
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
 * whose cancel button closes it, and the attach button's menu adds photos from the photo picker,
 * which the input shows with a button that removes each.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatInputVoiceButtonTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private inner class Started(val controller: ActivityController<GrokActivity>, val server: GrpcStandInServer, val scene: ImageComposeScene) {
        val root get() = controller.get().root

        /** Taps the first node described or labelled [label]. */
        fun click(label: String) {
            val button = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) || it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf(label) }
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

    /** Waits, running the main looper, until [chat]'s answer has streamed. */
    private fun answered(chat: GrokChatComponent) = waitUntil("no answer") { chat.responseJob?.isCompleted == true }

    /** Waits, running the main looper, until [done]; fails with [what] after 30 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun photosPickedOrTakenFromTheAttachMenuJoinThePromptAndOneRemovedFromTheInputIsNotSent() = runBlocking<Unit> {
        // The back end's config (its stand-in's config.json) gives an anonymous user the attach button.
        val started = start("anon-7p")
        try {
            val conversation = (started.root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation
            // Files go out with a prompt of an open conversation (a new one's request has no field for them).
            val chat = conversation.chatComponent
            chat.sendMessage("hello", emptySet())
            answered(chat)
            // The button shows once the user's config has arrived.
            waitUntil("no attach button") {
                started.scene.render()
                started.scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Attach photos") }
            }
            started.click("Attach photos")
            started.scene.render(1_000_000_000L)
            started.click("Library")
            val activity = shadowOf(started.controller.get())
            val request = activity.nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
            assertEquals("image/*", request.intent.type)
            // Photos the test's content resolver knows (the back end's turn reads their types), in the app's files.
            val photos = listOf("1.jpg", "2.jpg").map { name ->
                java.io.File(RuntimeEnvironment.getApplication().filesDir, name).writeBytes(byteArrayOf(1, 2, 3))
                Uri.parse("content://ai.x.grom.xexternalfileprovider/files/$name")
            }
            val picked = Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
            activity.receiveResult(request.intent, Activity.RESULT_OK, picked)
            assertEquals(photos.map { it.toString() }.toSet(), conversation.mutableState.value.attachments)
            // The input draws both; the first one's remove button takes it off the prompt.
            started.scene.render(2_000_000_000L)
            started.click("Close")
            assertEquals(setOf(photos[1].toString()), conversation.mutableState.value.attachments)
            // The menu's camera takes a photo into a capture file of the app's file provider, which joins the prompt.
            started.click("Attach photos")
            started.scene.render(3_000_000_000L)
            started.click("Camera")
            val deadline = System.currentTimeMillis() + 10_000
            var capture = activity.nextStartedActivityForResult
            while (capture == null && System.currentTimeMillis() < deadline) {
                // The capture file is made off the main thread; the input's scope resumes on the scene's frames.
                started.scene.render(4_000_000_000L)
                shadowOf(Looper.getMainLooper()).idle()
                capture = activity.nextStartedActivityForResult
            }
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            val file = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            assertEquals("ai.x.grom.xexternalfileprovider", file.authority)
            activity.receiveResult(capture.intent, Activity.RESULT_OK, null)
            assertEquals(setOf(photos[1].toString(), file.toString()), conversation.mutableState.value.attachments)
            // Each picked file is uploaded; the prompt goes out as a verified send would take it (the drawn send asks for age gating).
            val controller = (chat as ai.x.grom.chat.DefaultGrokChatComponent).controller
            val uploads = controller.settings.uploadConfig.uploadedFiles
            waitUntil("not uploaded") { conversation.mutableState.value.attachments.all { it in uploads } }
            chat.sendMessage("what is this", conversation.mutableState.value.attachments)
            answered(chat)
            // The back end's turn for the prompt names the photo left and the one taken by their upload ids; the row shows them from the device.
            val client = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().apiService.get() as pellevo.ChatClient
            val turn = client.ListResponses().execute(pellevo.ListResponsesRequest(conversation_id = controller.state.value.conversationId!!.id)).responses.last { it.sender == "human" }
            assertEquals(setOf(photos[1], file).map { uploads[it.toString()]!!.file_metadata_id }.toSet(), turn.file_attachments.toSet())
            assertEquals(setOf(photos[1].toString(), file.toString()), chat.state.value.messages.last().preview.attachments.map { it.file_path }.toSet())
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
