/*
 * Returns the shared TimingStatsSerializer instance on every call.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class TimingStatsCompanion {
   public final KSerializer serializer() {
      return TimingStatsSerializer.INSTANCE;
   }
}
