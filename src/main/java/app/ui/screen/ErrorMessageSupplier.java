/*
 * Builds an error message from a Failure on demand, with the variant choosing the text. Variants 0
 * to 2 return the failure's message as is, 3 prefixes it for subscriptions, 4 appends the error
 * for an auth URL, and any other value prefixes the error's message for access requests.
 */
package app.ui.screen;

import result.Failure;

import app.init.HashCombiner;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {
   public final int variant;
   public final Failure state;

   public ErrorMessageSupplier(Failure state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return this.state.getMessage();
         case 1:
            return this.state.getMessage();
         case 2:
            return this.state.getMessage();
         case 3:
            return HashCombiner.concat("Failed to get subscriptions: ", this.state.getMessage());
         case 4:
            return "Failed to get auth URL: " + this.state.getError();
         default:
            return HashCombiner.concat("Failed to request access: ", this.state.getError().getMessage());
      }
   }
}
