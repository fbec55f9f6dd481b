// Stands in for Android Compose's androidx.compose.ui.platform.LocalLifecycleOwner: the lifecycle
// owner of the composition, as lifecycle-runtime-compose provides it on the desktop.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> get() = androidx.lifecycle.compose.LocalLifecycleOwner
