/*
 * Returns the single shared SportsScheduleItemSerializer instance as a kotlinx serializer.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class SportsScheduleItemCompanion {
    public final KSerializer serializer() {
        return SportsScheduleItemSerializer.INSTANCE;
    }
}
