package app.repository

/** The models the user may pick from, read by the model selection ([RepositoryController]). */
interface Repository
