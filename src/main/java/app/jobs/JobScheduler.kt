package app.jobs

/** The scheduler of the voice session's event jobs, as the user graph hands it on. */
interface JobScheduler
