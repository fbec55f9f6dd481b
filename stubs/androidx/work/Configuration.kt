// Stand-in for androidx.work.Configuration (WorkManager, not served): which WorkerFactory builds the workers.
package androidx.work

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class Configuration private constructor(
    val workerFactory: WorkerFactory?,
    val executor: Executor,
) {
    class Builder {
        private var workerFactory: WorkerFactory? = null
        private var executor: Executor? = null

        fun setWorkerFactory(workerFactory: WorkerFactory): Builder = apply { this.workerFactory = workerFactory }

        fun setExecutor(executor: Executor): Builder = apply { this.executor = executor }

        fun build(): Configuration = Configuration(workerFactory, executor ?: Executors.newCachedThreadPool())
    }

    /** An application that gives WorkManager its configuration when WorkManager is first used. */
    interface Provider {
        val workManagerConfiguration: Configuration
    }
}
