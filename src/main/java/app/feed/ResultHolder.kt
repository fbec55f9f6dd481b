package app.feed

import app.permissions.Permission

/** An action held back until the permissions it needs are granted: [permissions] still missing for [request]. */
data class ResultHolder(val permissions: List<Permission>, val request: ActionRequest)
