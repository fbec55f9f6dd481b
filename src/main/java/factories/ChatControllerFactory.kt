package factories

import app.content.ServiceProvider2

/**
 * The user graph's factory of the chat controller, taking what `app.chat4.ChatComponentProvider`
 * takes; the graph builds this one until the controller (`app.chat4.GrokChatController`) is in the
 * build.
 */
class ChatControllerFactory(
    @JvmField val grokConversationRepo: gg.a_2,
    @JvmField val inputController: gg.a_2,
    @JvmField val grokAnalytics: gg.a_2,
    @JvmField val exceptionMessageUtil: gg.a_2,
    @JvmField val attachmentMessageUtil: gg.a_2,
    @JvmField val grokChatActionController: ServiceProvider2,
    @JvmField val grokSettings: gg.a_2,
    @JvmField val featureConfigRepository: gg.a_2,
    @JvmField val activeConversationState: gg.a_2,
    @JvmField val mainContext: gg.a_2,
    @JvmField val imageResponseProcessor: ServiceProvider2,
    @JvmField val queryMetaDataHandler: gg.a_2,
    @JvmField val grokChatRetryHandler: gg.a_2,
    @JvmField val surveyController: gg.a_2,
    @JvmField val credentialsRepository: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("the chat controller is not in the build yet")
}
