// Stand-in for Play services' obfuscated ContentObserver (not served): calls onChange on every change.
package com.google.android.gms.internal.measurement

import android.database.ContentObserver
import android.os.Handler

class E1_2(private val onChange: () -> Unit, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        onChange()
    }
}
