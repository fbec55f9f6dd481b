/*
 * Returns the shared PersonalitySerializer instance on every call, so no new serializer is built.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
   public final KSerializer serializer() {
      return PersonalitySerializer.INSTANCE;
   }
}
