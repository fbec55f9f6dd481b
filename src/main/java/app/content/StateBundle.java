package app.content;

import zh.Q0_2;
import zh.S0_2;
import zh.z_2;

/**
 * The getters do not follow constructor order. getError returns first, getSelection second and
 * getContent third, while getState returns visibility. Each is wrapped once, so repeated calls
 * return the same object.
 */
public final class StateBundle implements StateOwner {
   public final S0_2 state;
   public final S0_2 first;
   public final S0_2 second;
   public final S0_2 third;

   public StateBundle(ItemVisibilityState visibility, ContentState firstState, ContentState secondState, ContentState thirdState) {
      this.state = z_2.c(visibility);
      this.first = z_2.c(firstState);
      this.second = z_2.c(secondState);
      this.third = z_2.c(thirdState);
   }

   @Override
   public final Q0_2 getContent() {
      return this.third;
   }

   @Override
   public final Q0_2 getState() {
      return this.state;
   }

   @Override
   public final Q0_2 getSelection() {
      return this.second;
   }

   @Override
   public final Q0_2 getError() {
      return this.first;
   }
}
