/*
 * Wraps a Context so that it can be carried in a composition local.
 */
package app.widget2

import android.content.Context

class ContextHolder(
    val context: Context,
)
