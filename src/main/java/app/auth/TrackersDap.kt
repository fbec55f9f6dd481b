package app.auth

/** A tracker of the data access layer, one of the trackers a [app.network.JobDap] is built from. */
interface TrackersDap
