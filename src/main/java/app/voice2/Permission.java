/*
 * Serializable marker type for permission values, whose Companion is the shared PresetId object.
 */
package app.voice2;

import app.serial.Serializable2;

@Serializable2
public interface Permission {
    public static final PresetId Companion = PresetId.INSTANCE;
}
