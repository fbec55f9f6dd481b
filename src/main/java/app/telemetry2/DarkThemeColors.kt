package app.telemetry2

/** The telemetry defaults' type; [DefaultTelemetry] is its shared instance. */
interface DarkThemeColors
