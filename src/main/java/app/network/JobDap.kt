package app.network

import app.auth.TrackersDap

/** The data access of jobs, reporting to its trackers (an entry may be missing). */
class JobDap(private val trackers: List<TrackersDap?>)
