package app.permissions

/** A permission request waiting for the system's answer; [callback] receives its [Result2]. */
class PendingRequest(val permissions: List<Permission>, val callback: (Result2) -> Any?)
