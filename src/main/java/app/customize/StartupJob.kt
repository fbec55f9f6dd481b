package app.customize

/** Runs the component's feature check. */
internal suspend fun GrokFeatureComponent.runStartupJob() {
    // Exceptions from the feature check propagate to whoever launched this job.
    runFeatureCheck()
}
