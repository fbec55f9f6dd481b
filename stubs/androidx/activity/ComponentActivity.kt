// Stand-in for androidx.activity.ComponentActivity (AAR only, not served here): a plain
// android.app.Activity, which is all that the project's code calls of it.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity()
