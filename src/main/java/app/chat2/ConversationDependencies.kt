/*
 * Plain holder of the eighteen collaborators a conversation component is built from, of which only
 * conversationFactory may be null. Because it is a regular class rather than a data class, two
 * holders are equal only when they are the same instance.
 */
package app.chat2

import app.content.ServiceProvider2

internal class ConversationDependencies(
    internal val modelSelectorController: gg.a_2,
    internal val ageGatingRepository: gg.a_2,
    internal val chatController: gg.a_2,
    internal val inputController: gg.a_2,
    internal val chatBackdropComponentFactory: nf.b_2,
    internal val chatComponentFactory: nf.b_2,
    internal val featureConfigRepository: gg.a_2,
    internal val analytics: gg.a_2,
    internal val credentialsRepository: gg.a_2,
    internal val historyEvents: gg.a_2,
    internal val cameraPermissionControllerProvider: gg.a_2,
    internal val customizationStateHolder: gg.a_2,
    internal val mainContext: Ud.a_2,
    internal val applicationContext: nf.b_2,
    internal val voiceComponentFactory: nf.b_2,
    internal val conversationFactory: nf.b_2?,
    internal val tutorialSystemController: gg.a_2,
    internal val voiceConversationEvents: ServiceProvider2,
)
