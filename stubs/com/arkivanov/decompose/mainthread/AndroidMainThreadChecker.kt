// Stand-in for Decompose's Android main-thread checker (decompose-android is AAR only): the main
// thread is the one of Android's main looper. Registered ahead of the desktop (Swing) checker.
package com.arkivanov.decompose.mainthread

import android.os.Looper
import com.arkivanov.decompose.InternalDecomposeApi

@OptIn(InternalDecomposeApi::class)
class AndroidMainThreadChecker : MainThreadChecker {
    override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
