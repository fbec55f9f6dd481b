/*
 * Returns the shared NotificationsRationaleSerializer instance on every call, without building
 * one.
 */
package app.voice2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessT {
   public final KSerializer serializer() {
      return NotificationsRationaleSerializer.INSTANCE;
   }
}
