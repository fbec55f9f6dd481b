package grok.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker; null hands construction back to WorkManager's default. */
typealias WorkerCreator = (context: Context, workerClassName: String, params: WorkerParameters) -> ListenableWorker?
