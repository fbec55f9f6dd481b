/*
 * Supplies fixed log text for two connection problems. The shared FAILED_TO_CONNECT (kind 0) gives
 * the short label. Any other kind, such as UNEXPECTED_DISCONNECT, gives the longer disconnect
 * message.
 */
package app.voice2;

import kotlin.jvm.functions.Function0;

public final class ConnectionMessage implements Function0<String> {
   public static final ConnectionMessage FAILED_TO_CONNECT = new ConnectionMessage(0);
   public static final ConnectionMessage UNEXPECTED_DISCONNECT = new ConnectionMessage(1);
   public final int kind;

   public ConnectionMessage(int kind) {
      this.kind = kind;
   }

   @Override
   public String invoke() {
      String message;
      switch(this.kind) {
      case 0:
         message = "FailedToConnect";
         break;
      default:
         message = "Agent unexpectedly disconnected when room is still connected";
      }

      return message;
   }
}
