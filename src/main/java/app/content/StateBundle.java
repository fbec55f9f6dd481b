package app.content;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import zh.z_2;

/**
 * The getters do not follow constructor order. getPinnedConversations returns first,
 * getConversations second and getContent third, while getState returns visibility. Each is
 * wrapped once, so repeated calls return the same object.
 */
public final class StateBundle implements StateOwner {
   public final MutableStateFlow state;
   public final MutableStateFlow first;
   public final MutableStateFlow second;
   public final MutableStateFlow third;

   public StateBundle(ItemVisibilityState visibility, ContentState firstState, ContentState secondState, ContentState thirdState) {
      this.state = z_2.c(visibility);
      this.first = z_2.c(firstState);
      this.second = z_2.c(secondState);
      this.third = z_2.c(thirdState);
   }

   @Override
   public final StateFlow getContent() {
      return this.third;
   }

   @Override
   public final StateFlow getState() {
      return this.state;
   }

   @Override
   public final StateFlow getConversations() {
      return this.second;
   }

   @Override
   public final StateFlow getPinnedConversations() {
      return this.first;
   }
}
