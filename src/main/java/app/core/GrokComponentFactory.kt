/*
 * Builds the shared Component from the application's AppComponent each time a component factory
 * asks for one.
 */
package app.core

import ai.x.grom.GrokApplication
import android.content.Context
import componentfactory.Component
import componentfactory.ComponentFactory
import app.core2.CredentialStore
import media.ComponentBuilder
import app.config2.UserComponentProvider

/**
 * Builds the [Component] from the application's [AppComponent].
 */
class GrokComponentFactory(val application: GrokApplication) : ComponentFactory {
    /**
     * The app context comes from appComponent, not from the context argument. The two resolved
     * bindings are cast to UserComponentProvider and CredentialStore, and a binding of another
     * type throws ClassCastException.
     */
    override fun createComponent(context: Context): Component {
        val appComponent = application.appComponent()
        return ComponentBuilder.create(
            appContext = appComponent.context,
            audioSettingsStore = EntitySpan,
            activeConversationProvider = appComponent.activeConversationProvider.get() as UserComponentProvider,
            credentialsRepository = appComponent.credentialsRepository.get() as CredentialStore,
        )
    }
}
