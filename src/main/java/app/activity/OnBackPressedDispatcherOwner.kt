package app.activity

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/** What owns the back-press dispatcher that a screen's back handlers register with (the activity). */
interface OnBackPressedDispatcherOwner : LifecycleOwner {
    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
