// Stand-in for Android Compose's LocalContext, LocalConfiguration, LocalResources and LocalView
// (the desktop artifacts lack them): the locals of AndroidCompositionLocals_androidKt.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalContext: ProvidableCompositionLocal<Context> get() = AndroidCompositionLocals_androidKt.b

val LocalConfiguration: ProvidableCompositionLocal<Configuration> get() = AndroidCompositionLocals_androidKt.a

val LocalResources: ProvidableCompositionLocal<Resources> get() = AndroidCompositionLocals_androidKt.c

val LocalView: ProvidableCompositionLocal<View> get() = AndroidCompositionLocals_androidKt.f
