/*
 * Exposes one shared DarkThemeColors instance, INSTANCE, that adds no members.
 */
package app.telemetry2;

public final class DefaultTelemetry implements DarkThemeColors {

    public static final DefaultTelemetry INSTANCE = new DefaultTelemetry();
}
