/*
 * Wraps a single s_2 reference that is set once in the constructor and never changes.
 */
package app.voice2;

import com.google.firebase.messaging.s_2;

public final class FirebaseMessenger {
   public final s_2 messenger;

   public FirebaseMessenger(s_2 messenger) {
      this.messenger = messenger;
   }
}
