/*
 * Refreshes the attachment menu, reloads the conversation from the stored arguments, then updates
 * pending actions, in that order.
 */
package app.chat2

public class ResumeEffectLambda(

    private val instantiate: DefaultConversationComponent,


    private val getValue: Boolean,


    private val currentContext: String,


    private val classLoader: Boolean,


    private val loadedProcessLibsMap: String?,
) {
    public suspend fun invoke() {
        DefaultConversationComponent.refreshAttachmentMenu(this.instantiate, this.getValue)


        val objectFileUuids = this.instantiate.chatComponent


        objectFileUuids.reloadConversation(this.currentContext, this.loadedProcessLibsMap, this.classLoader)


        // The filter removes entries of StackEntry's class and appends StackEntry itself last.
        this.instantiate.pendingActions.update(ExcludeClassFilter(StackEntry, 0), ResetAction(1))
    }
}
