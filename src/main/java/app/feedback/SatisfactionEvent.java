/*
 * Builds a ConfigReader from the given map and adds no members of its own.
 */
package app.feedback;

import app.animation.ConfigReader;

import java.util.Map;

public final class SatisfactionEvent extends ConfigReader {
    public SatisfactionEvent(Map map) {
        super(map);
    }
}
