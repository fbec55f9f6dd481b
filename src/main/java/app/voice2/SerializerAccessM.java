/*
 * Returns the same object from the INSTANCE field on every call, with no new serializer built.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessM {
   public final KSerializer serializer() {
      return GrokPreset.INSTANCE;
   }
}
