/*
 * Builds WorkManager workers that need per-user dependencies. createWorker looks up a creator by
 * the worker's fully qualified class name. The only registered creator reads the user id from the
 * work's input data, gets that user's component and constructs the VideoGenerationWorker with it.
 */
package grok.worker

import ai.x.grom.image.work.VideoGenerationWorker
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.config2.UserComponentProvider
import config.ConfigHolder
import logging.Logger

class GrokWorkerFactory(
    private val userComponentProvider: UserComponentProvider
) : WorkerFactory() {

    // Map of Worker Class Name -> Creator function
    private val workerCreators = mapOf<String, WorkerCreator>(
        VideoGenerationWorker::class.java.name to {
                context: Context, workerClassName: String, params: WorkerParameters ->
            val userId =
                params.inputData.getString("user_id")

            Logger.d("GrokWorkerFactory") {
                "Creating worker $workerClassName for userId: $userId"
            }

            // A missing or empty user_id yields null, so no worker is built rather than one
            // without a user component.
            if (userId.isNullOrEmpty()) {
                Logger.e("GrokWorkerFactory") { "Cannot create $workerClassName without a valid userId" }
                null
            } else {

                val userConfig =
                    ConfigHolder(userId)

                val userComponent = userComponentProvider.getOrCreateComponent(userConfig)
                VideoGenerationWorker(context, params, userComponent)
            }
        }
    )

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        Logger.d("GrokWorkerFactory") { "GrokWorkerFactory.createWorker called for: $workerClassName" }

        // Keys are Class.name values such as the fully qualified name of VideoGenerationWorker;
        // any other class name misses and returns null.
        val workerCreator = workerCreators[workerClassName]

        return if (workerCreator == null) {
            Logger.d("GrokWorkerFactory") { "No creator registered for: $workerClassName, returning null" }
            null
        } else {
            workerCreator(appContext, workerClassName, workerParameters)
        }
    }
}
