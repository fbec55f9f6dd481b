package app.core

import caldaza.VideoGenerationWorkerEntryPoint

/**
 * The graph of the signed-in user ([AppComponent2]), built under the application's [AppComponent];
 * video generation workers are built from it.
 */
interface UserComponent : di.WorkerEntryPointImpl
