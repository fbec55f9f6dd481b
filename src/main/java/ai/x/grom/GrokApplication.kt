package ai.x.grom

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.core.AppComponent
import app.core.CrashHandler
import app.core.CrashReporter
import app.core.GrokComponentFactory
import app.core.StartupLambda
import appentrypoint.GrokAppComponentAccessor
import componentfactory.ComponentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger2
import scope.AsyncScope

/**
 * The app's start: Android creates it before any activity or service. It owns the app's graph
 * ([AppComponent]), created once on first use; parts reach it through [GrokAppComponentAccessor]
 * on the application context. WorkManager builds the app's workers with the graph's worker factory.
 */
class GrokApplication : Application(), GrokAppComponentAccessor, Configuration.Provider {
    /** Work that belongs to the whole process; a failing child does not cancel the others. */
    val applicationScope: AsyncScope = AsyncScope(SupervisorJob() + Dispatchers.Default)

    private val appComponent: AppComponent by lazy { createAppComponent() }

    override fun appComponent(): AppComponent = appComponent

    /** Builds the component that the app's process-wide services work with, from the graph. */
    val componentFactory: ComponentFactory by lazy { GrokComponentFactory(this) }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appComponent().workerFactory.get() as WorkerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Crashes are reported before the handler that was there (an earlier instance's is replaced).
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(this, if (previous is CrashHandler) previous.defaultHandler else previous),
        )
        // The app's log lines (warnings and errors) also go to the crash reports.
        Logger2.install(CrashReporter)
        // The graph exists before any activity or service asks for it.
        appComponent()
        // The first screen's drawables are loaded off the main thread while it starts.
        applicationScope.launch { StartupLambda(this@GrokApplication)(this) }
    }
}
