package app.auth

import app.credentials.CredentialsRepository

/** The queue of jobs run for the signed-in account. */
class JobQueue(private val credentials: CredentialsRepository)
