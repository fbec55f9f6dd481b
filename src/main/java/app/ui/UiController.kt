package app.ui

/** The timings of the model selection's screen ([app.repository.RepositoryController]). */
interface UiController
