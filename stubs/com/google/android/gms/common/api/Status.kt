// Stand-in for Play services' Status: a status code and its message.
package com.google.android.gms.common.api

class Status(
    val statusCode: Int,
    val statusMessage: String?,
    val pendingIntent: android.app.PendingIntent?,
    val connectionResult: Any?,
)
