package app.compose.chat

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import app.agegating.AgeGatingRepository
import app.agegating.BirthDateAgeStatus
import app.core.AccountManagerFactory
import app.core2.AnonCredentials
import app.core2.CredentialsState
import app.credentials.CredentialsRepository
import app.voice2.ConnectionState
import app.voice2.DefaultGrokVoiceController
import backend.AuthBackend
import backend.ChatBackend
import backend.VoiceBackend
import backend.GrpcStandInServer
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import testing.startedWithAnonUser
import testing.testScene
import verification.AgeVerificationStatus

/** The chat page's prompt goes through the age gate: the user's birth year, asked once, decides whether it is sent. */
@RunWith(RobolectricTestRunner::class)
class ChatPageTest {
    private val server = GrpcStandInServer()
    private val auth = AuthBackend(server)
    private val chatBackend = ChatBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private var time = 0L

    @After
    fun tearDown() = server.close()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** What a node and its children show or are described as. */
    private fun texts(node: SemanticsNode) = nodes(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun ImageComposeScene.all() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }

    /** Draws on (the main looper idled between frames) until [find] finds a node. */
    private suspend fun ImageComposeScene.await(find: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            render(time.also { time += 100_000_000L })
            find(all())?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out: " + all().flatMap { texts(it) } }
            delay(20)
        }
    }

    private suspend fun ImageComposeScene.tap(text: String) =
        await { all -> all.lastOrNull { SemanticsActions.OnClick in it.config && text in texts(it) } }.config[SemanticsActions.OnClick].action!!()

    /** The app started for a new user whose prompt [prompt] is typed into the chat page and sent: the age gate opens. */
    private suspend fun sendFromTheStart(prompt: String): Pair<ActivityController<GrokActivity>, ImageComposeScene> {
        chatBackend.baseUrl = server.start()
        val controller = startedWithAnonUser("anon-gate")
        val scene = testScene(480, 800) { GrokRootContent(controller.get().root) }
        scene.type(prompt)
        scene.await { all -> all.firstOrNull { "Confirm your age" in texts(it) } }
        scene.tap("OK")
        return controller to scene
    }

    /** A fresh start (no user stored, no config saved) that waits for the fetched config's models, sends [prompt] and answers the age gate as an adult. */
    private suspend fun freshStartAnsweredAsAdult(prompt: String): Pair<ActivityController<GrokActivity>, ImageComposeScene> {
        chatBackend.baseUrl = server.start()
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        val scene = testScene(480, 800) { GrokRootContent(controller.get().root) }
        scene.await { all -> all.firstOrNull { "Fast" in texts(it) } }
        scene.type(prompt)
        scene.tap("OK")
        scene.tap("2000")
        scene.tap("OK")
        return controller to scene
    }

    private suspend fun ImageComposeScene.type(prompt: String) {
        await { all -> all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "composer_text" } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(prompt))
        // Frames are drawn between the typing and the tap on send, as a user's are.
        repeat(5) { await { all -> all.firstOrNull() } }
        await { all -> all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "input_send_button" } }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun GrokRootComponent.loaded() = stack.value.active.instance as GrokRootComponent.Child.Loaded

    @Test
    fun anAdultBirthYearSendsTheHeldPromptAndIsRemembered() = runBlocking<Unit> {
        val (controller, scene) = sendFromTheStart("Name three comets")
        try {
            val loaded = controller.get().root.loaded()
            scene.tap("2000")
            scene.tap("OK")
            // The held prompt goes out and the back end's answer (the stand-in repeats the prompt) is drawn under it.
            val shown = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Name three comets" } }
            scene.await { all -> all.filter(shown).takeIf { it.size >= 2 }?.last() }
            assertEquals(listOf("Name three comets" to "Name three comets"), loaded.chat.state.value.messages.map { it.preview.message to it.content?.text })
            assertEquals(listOf(Instant.parse("2000-01-01T00:00:00Z")), auth.birthDates)
            // The sent prompt leaves the field empty, and the next one goes out with no gate.
            assertEquals("", scene.all().single { it.config.getOrNull(SemanticsProperties.TestTag) == "composer_text" }.config[SemanticsProperties.EditableText].text)
            scene.type("Plan a picnic")
            scene.await { all -> all.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Plan a picnic" } }.takeIf { it.size >= 2 }?.last() }
            assertEquals(listOf("Name three comets", "Plan a picnic"), loaded.chat.state.value.messages.map { it.content?.text })
            assertTrue(scene.all().none { "Confirm your age" in texts(it) })
            // The media actions read the same status.
            assertEquals(AgeVerificationStatus.OVER_AGE, (loaded.userComponent.mediaActions.ageGatingRepositoryProvider.get() as AgeGatingRepository).getCurrentStatus())
        } finally {
            scene.close()
        }
        // The app started again reads the answer back with the stored session.
        val restarted = CredentialsRepository(app, AccountManagerFactory, MainScope(), Dispatchers.IO)
        withTimeout(5_000) { restarted.state.first { it is CredentialsState } }
        assertEquals(AgeVerificationStatus.OVER_AGE, BirthDateAgeStatus(restarted, { error("no call") }, { null }, { error("no call") }).getAgeVerificationStatus())
    }

    @Test
    fun aFreshStartFetchesTheRemoteConfigSoVoiceModeOpensForAnAdult() = runBlocking<Unit> {
        VoiceBackend(server)
        // No user stored, no config saved: the app signs in anonymously and fetches that user's config from the back end,
        // whose models the chat page draws.
        val (controller, scene) = freshStartAnsweredAsAdult("Name three comets")
        try {
            // Voice mode opens for the verified user: it asks for the microphone, then connects.
            scene.tap("Voice mode")
            scene.await { _ -> if (shadowOf(controller.get()).lastRequestedPermission != null) scene.all().first() else null }
            val asked = shadowOf(controller.get()).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            assertNotNull(controller.get().root.voiceModePage.value.child)
            // Allowed, as the system answers: the voice session connects.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED))
            ReflectionHelpers.callInstanceMethod<Unit>(
                controller.get(), "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent::class.java, answer),
            )
            val session = app.appComponent().voiceSession.get() as DefaultGrokVoiceController
            scene.await { all -> all.firstOrNull().takeIf { session.state.value.connectionState == ConnectionState.Connected } }
        } finally {
            scene.close()
        }
    }

    @Test
    fun aFreshStartsAnswerDrawsTheCardTheFetchedConfigTurnsOn() = runBlocking<Unit> {
        // A back end whose answer streams a places card (shown only with the config's places cards on).
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { request, emit ->
            fun chunk(response: pellevo.AddResponseResponse) = emit(pellevo.CreateConversationAndRespondResponseChunk(response = response))
            emit(pellevo.CreateConversationAndRespondResponseChunk(conversation = pellevo.Conversation(conversation_id = "c-card")))
            chunk(pellevo.AddResponseResponse(response_id = "h1", user_response = pellevo.Response(response_id = "h1", message = request.message, sender = "human")))
            chunk(pellevo.AddResponseResponse(response_id = "a1", token = "Here it is."))
            chunk(pellevo.AddResponseResponse(response_id = "a1", card_attachment = pellevo.CardAttachment(json_data = """{"id":"p1","cardType":"places_card","places":[{"id":"a","name":"Alpha Cafe"}]}""")))
        }
        val (_, scene) = freshStartAnsweredAsAdult("Coffee nearby?")
        try {
            scene.await { all -> all.firstOrNull { "Alpha Cafe" in texts(it) } }
        } finally {
            scene.close()
        }
    }

    @Test
    fun aNewChatSuggestsTheEarlierOpeningAndATappedOneIsSentAndAnswered() = runBlocking<Unit> {
        val (controller, scene) = freshStartAnsweredAsAdult("what is a quasar")
        val drawnTwice = { all: List<SemanticsNode> -> all.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "what is a quasar" } }.takeIf { it.size >= 2 }?.last() }
        try {
            scene.await(drawnTwice)
            // The new, empty chat offers the back end's starters (the newest conversations' openings); the tapped one is sent there and answered.
            scene.tap("New chat")
            scene.tap("what is a quasar")
            val chat = controller.get().root.loaded().chat
            scene.await { all -> drawnTwice(all)?.takeIf { chat.state.value.messages.singleOrNull()?.content?.text == "what is a quasar" } }
            assertEquals(listOf("what is a quasar" to "what is a quasar"), chat.state.value.messages.map { it.preview.message to it.content?.text })
        } finally {
            scene.close()
        }
    }

    @Test
    fun aBirthYearUnderTheLimitSendsNothingAndTellsTheUser() = runBlocking<Unit> {
        val (controller, scene) = sendFromTheStart("Name three comets")
        try {
            // The years are listed newest first: the list is scrolled up to 2015.
            scene.await { all -> all.firstOrNull { SemanticsActions.ScrollToIndex in it.config } }.config[SemanticsActions.ScrollToIndex].action!!(9)
            scene.tap("2015")
            scene.tap("OK")
            scene.await { all -> all.firstOrNull { "Some content is limited for your age." in texts(it) } }
            assertEquals(listOf(Instant.parse("2015-01-01T00:00:00Z")), auth.birthDates)
            assertTrue(controller.get().root.loaded().chat.state.value.messages.isEmpty())
            assertNull(controller.get().root.loaded().chat.responseJob)
        } finally {
            scene.close()
        }
    }

    @Test
    fun eachButtonOfTheComposerShowsItsWordOnItsPlaceholderArt() = runBlocking<Unit> {
        chatBackend.baseUrl = server.start()
        val root = startedWithAnonUser("anon-art").get().root
        val scene = testScene(600, 1000) { GrokRootContent(root) }
        try {
            val pixels = scene.render().peekPixels()!!
            for (word in listOf("Expand", "Primary option off", "Secondary option off", "Tools", "Options", "Voice mode")) {
                val bounds = scene.all().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(word) }.boundsInRoot
                // The middle of the art: its letters, cut out of the shape, let the button's background through.
                val r = minOf(bounds.width, bounds.height) / 5
                val light = (-r.toInt()..r.toInt()).flatMap { dy -> (-r.toInt()..r.toInt()).map { dx ->
                    val c = Color(pixels.getColor((bounds.center.x + dx).toInt(), (bounds.center.y + dy).toInt()))
                    c.luminance()
                } }
                assertTrue("$word: ${light.min()}..${light.max()}", light.max() - light.min() > 0.5f && light.count { it > 0.6f } > 3 && light.count { it < 0.2f } > 3)
            }
        } finally {
            scene.close()
        }
    }

    @Test
    fun theSettingsPageOpenedBeforeTheGateOffersMatureContentOnceTheAnswerIsAdult() = runBlocking<Unit> {
        chatBackend.baseUrl = server.start()
        val controller = startedWithAnonUser("anon-gate")
        val scene = testScene(480, 800) { GrokRootContent(controller.get().root) }
        try {
            // Opened while the age is not known, the settings page offers no mature content.
            scene.tap("Settings")
            scene.await { all -> all.firstOrNull { "Sign in" in texts(it) } }
            repeat(10) { scene.await { all -> all.first() } }
            assertTrue(scene.all().none { "Mature content" in texts(it) })
            controller.get().onBackPressed()
            scene.type("Name three comets")
            scene.await { all -> all.firstOrNull { "Confirm your age" in texts(it) } }
            scene.tap("OK")
            scene.tap("2000")
            scene.tap("OK")
            scene.await { all -> all.firstOrNull().takeIf { controller.get().root.loaded().chat.state.value.messages.isNotEmpty() } }
            // Opened again after the adult answer, it reads the new age status and offers it.
            scene.tap("Settings")
            scene.await { all -> all.firstOrNull { "Mature content" in texts(it) } }
        } finally {
            scene.close()
        }
    }
}
