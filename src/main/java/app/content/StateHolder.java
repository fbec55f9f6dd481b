/*
 * Carries one NavigationStore, fixed at construction in a public final field.
 */
package app.content;

public final class StateHolder {
   public final NavigationStore state;

   public StateHolder(NavigationStore state) {
      this.state = state;
   }
}
