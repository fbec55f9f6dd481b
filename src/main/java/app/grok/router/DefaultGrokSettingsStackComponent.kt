package app.grok.router

import ai.x.grom.R
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.component.ComponentHost
import app.core.AppComponent2
import app.core2.CredentialStore
import app.feedback.IntercomLauncherImpl
import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.scope.ScopeFactory
import app.ui.util.ComponentContext
import auth.ActionRunner
import auth.AuthMethod
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import grok.memories.ui.MemoriesSettingsComponent
import grok.settings.GrokCustomizationComponent
import grok.settings.SettingsConfig
import grok.settings.SettingsPage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import result.Success

/**
 * The settings stack of a user's pages: starts at [initial] (the settings page, [RootConfig]) and
 * opens the pages that settings leads to on the user's graph. Back pops a page; back from the
 * first page leaves the stack through [onFinished].
 */
class DefaultGrokSettingsStackComponent(
    componentContext: ComponentContext,
    private val userComponent: AppComponent2,
    initial: SettingsStackConfig,
    private val onFinished: () -> Unit,
) : ComponentContext by componentContext {
    private val navigation = StackNavigation<SettingsStackConfig>()

    val stack: Value<ChildStack<SettingsStackConfig, Child>> = childStack(
        source = navigation,
        serializer = ConfigSerializer,
        initialConfiguration = initial,
        key = "DefaultGrokSettingsStackComponent",
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /** Opens [config] over the current page (once: an open page is brought to the top instead). */
    fun open(config: SettingsStackConfig) {
        navigation.pushNew(config)
    }

    /** The page's own back action: pops it, or leaves the stack from its first page. */
    fun onBack() {
        if (stack.value.backStack.isEmpty()) onFinished() else navigation.pop()
    }

    private fun mainContext(): CoroutineContext = userComponent.appComponent.mainContextProvider.get() as CoroutineContext

    private fun createChild(config: SettingsStackConfig, context: ComponentContext): Child =
        when (config) {
            // Signing out (either callback) clears the session; the settings stack closes with it.
            RootConfig -> {
                val settings = userComponent.settingsFactory.create(context, SettingsConfig(onFinished, onFinished)) {}
                // The pages that the settings page asks for open on this stack, while the page lives
                // (of those the user graph builds: memories, the user profile, the subscription page,
                // which also manages a subscription as the app's links do); a report opens the support chat,
                // and sign-in the sign-in service's page.
                ScopeFactory.create(context, mainContext()).launch {
                    settings.requestedPage.collect { page ->
                        if (page == SettingsPage.MEMORIES) {
                            open(MemoriesConfig)
                            settings.onPageOpened()
                        } else if (page == SettingsPage.EDIT_PROFILE) {
                            open(UserProfileConfig)
                            settings.onPageOpened()
                        } else if (page == SettingsPage.UPGRADE || page == SettingsPage.MANAGE_SUBSCRIPTION) {
                            open(SubscriptionConfig)
                            settings.onPageOpened()
                        } else if (page == SettingsPage.SIGN_IN) {
                            // The sign-in service's page opens in the browser; its answer comes back to GrokActivity as a login link.
                            val app = userComponent.appComponent.context
                            val url = settings.userPreferences.getAuthUrl(AuthMethod.GOOGLE, "") as? Success
                            if (url != null) app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((url.value as ActionRunner).action)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            else Toast.makeText(app, R.string.auth_init_failed, Toast.LENGTH_LONG).show()
                            settings.onPageOpened()
                        } else if (page == SettingsPage.REPORT) {
                            val app = userComponent.appComponent
                            IntercomLauncherImpl(app.context, app.credentialsRepository.get() as CredentialStore).open()
                            settings.onPageOpened()
                        }
                    }
                }
                Child.Settings(settings)
            }
            MemoriesConfig -> Child.Memories(
                userComponent.memoriesSettingsFactory.create(
                    ScopeFactory.create(context, mainContext()),
                    context.stateKeeper,
                    ::onBack,
                )
            )
            // A saved profile closes its page.
            SubscriptionConfig -> Child.Subscription(userComponent.subscriptionFactory.create(context))
            UserProfileConfig -> Child.UserProfile(userComponent.userProfileFactory.create(context, ::onBack))
            RecentlyDeletedConversationConfig -> Child.RecentlyDeleted(
                RecentlyDeletedComponent(
                    context,
                    ComponentHost(this),
                    userComponent.recentlyDeletedControllerProvider,
                    mainContext(),
                )
            )
            // The user graph builds no component for the other pages yet.
            else -> throw IllegalArgumentException("No page is built for $config")
        }

    sealed interface Child {
        class Settings(val component: GrokCustomizationComponent) : Child
        class Memories(val component: MemoriesSettingsComponent) : Child
        class RecentlyDeleted(val component: RecentlyDeletedComponent) : Child
        class Subscription(val component: app.billing.ConversationComponent) : Child
        class UserProfile internal constructor(internal val component: app.userprofile.DefaultGrokUserProfileComponent) : Child
    }

    /** Saves a page as its serial name ("...DefaultGrokSettingsStackComponent.Config.<Name>"). */
    object ConfigSerializer : KSerializer<SettingsStackConfig> {
        private const val PREFIX = "ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config."

        private val configs: Map<String, SettingsStackConfig> = mapOf(
            "DataControls" to DataControlsConfig,
            "DebugSettings" to DebugSettingsConfig,
            "Licenses" to LicensesConfig,
            "MatureSettings" to MatureSettingsConfig,
            "Memories" to MemoriesConfig,
            "RecentlyDeletedConversation" to RecentlyDeletedConversationConfig,
            "Root" to RootConfig,
            "SharedLinks" to SharedLinksConfig,
            "Subscription" to SubscriptionConfig,
            "UserProfile" to UserProfileConfig,
        ).mapKeys { PREFIX + it.key }

        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(PREFIX.dropLast(1), PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: SettingsStackConfig) {
            encoder.encodeString(configs.entries.first { it.value == value }.key)
        }

        override fun deserialize(decoder: Decoder): SettingsStackConfig {
            val name = decoder.decodeString()
            return configs[name] ?: throw IllegalArgumentException("Unknown settings page $name")
        }
    }
}
