/*
 * When invoked as a suspend startup step, preloads the explore tab icon and then the logo drawable
 * through ResourcePreloader, one after the other.
 */
package app.core

import ai.x.grom.GrokApplication
import ai.x.grom.R
import preload.ResourcePreloader
import kotlinx.coroutines.CoroutineScope

class StartupLambda(private val application: GrokApplication) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        ResourcePreloader.preload(application, R.drawable.explore_tab_icon)
        ResourcePreloader.preload(application, R.drawable.grok_t_logo_2023)
    }
}
