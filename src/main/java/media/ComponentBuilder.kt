package media

/** Three bindings of the graph that a service's component is built from, kept together. */
class ComponentBuilder(
    @JvmField val first: gg.a_2,
    @JvmField val second: gg.a_2,
    @JvmField val third: gg.a_2,
) {
    companion object {
        /** The component of a service, from the graph's bindings that [ServiceComponent] names. */
        @JvmStatic
        fun create(
            appContext: android.content.Context,
            audioSettingsStore: Any,
            activeConversationProvider: app.config2.UserComponentProvider,
            credentialsRepository: app.core2.CredentialStore,
        ): componentfactory.Component =
            ServiceComponent(appContext, audioSettingsStore, activeConversationProvider, credentialsRepository)
    }
}
