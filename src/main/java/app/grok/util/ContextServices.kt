package app.grok.util

import android.content.Context

/** The system service of [serviceClass], or null when this device has none. */
fun <T> Context.getSystemServiceOf(serviceClass: Class<T>): T? = getSystemService(serviceClass)
