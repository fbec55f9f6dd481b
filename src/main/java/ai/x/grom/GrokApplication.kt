package ai.x.grom

import android.app.Application
import app.core.StartupLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import scope.AsyncScope

/**
 * The app's start: Android creates it before any activity or service.
 */
class GrokApplication : Application() {
    /** Work that belongs to the whole process; a failing child does not cancel the others. */
    val applicationScope: AsyncScope = AsyncScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // The first screen's drawables are loaded off the main thread while it starts.
        applicationScope.launch { StartupLambda(this@GrokApplication)(this) }
    }
}
