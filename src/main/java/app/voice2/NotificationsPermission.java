/*
 * Serializable notifications permission value holding one flag for permanent denial, with a getter
 * for it. equals, hashCode and toString use only that flag. The deserializing constructor requires
 * the flag's presence bit and otherwise fails, reporting the NotificationsRationaleSerializer
 * descriptor.
 */
package app.voice2;

import app.serial.Serializable2;
import app.voice2.serial.PluginGeneratedHelper;

@Serializable2
public final class NotificationsPermission implements Permission {
   public static final SerializerAccessT Companion = new SerializerAccessT();
   public final boolean isPermanentlyDenied;

   public NotificationsPermission(boolean isPermanentlyDenied) {
      this.isPermanentlyDenied = isPermanentlyDenied;
   }

   // Deserialization constructor; the single field is required.
   public NotificationsPermission(int seen, boolean isPermanentlyDenied) {
      // Only bit 1 matters here. Seen 1 or 3 passes; seen 0 or 2 goes to the missing-field error.
      if(1 != (seen & 1)) {
         PluginGeneratedHelper.throwMissingFieldException(seen, 1, NotificationsRationaleSerializer.INSTANCE.getDescriptor());
         // Throwing null raises a NullPointerException if the helper returns, so no instance is
         // built without the flag.
         throw null;
      } else {
         this.isPermanentlyDenied = isPermanentlyDenied;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NotificationsPermission)) {
         return false;
      } else {
         NotificationsPermission permission = (NotificationsPermission)other;
         return this.isPermanentlyDenied == permission.isPermanentlyDenied;
      }
   }

   public final boolean getIsPermanentlyDenied() {
      return this.isPermanentlyDenied;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isPermanentlyDenied);
   }

   @Override
   public String toString() {
      return "Notifications(isPermanentlyDenied=" + this.isPermanentlyDenied + ")";
   }
}
