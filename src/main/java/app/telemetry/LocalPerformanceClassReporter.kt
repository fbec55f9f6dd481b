package app.telemetry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The device's performance class reporter; the app's root provides it. */
val LocalPerformanceClassReporter: ProvidableCompositionLocal<PerformanceClassReporter> =
    staticCompositionLocalOf { error("LocalPerformanceClassReporter is not provided") }
