// Stand-in for androidx.core.net's Uri helpers (AndroidX Core, AAR only): a string parsed as a Uri.
@file:JvmName("UriKt")

package androidx.core.net

import android.net.Uri

/** This string parsed with [Uri.parse]. */
fun String.toUri(): Uri = Uri.parse(this)
