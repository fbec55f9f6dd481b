/*
 * Lifecycle callback bound to a SyncController, where index chooses the behaviour. Index 0 acts
 * only in b: it tells the controller it connected, then launches a ConfigStore job on the owner's
 * scope. Any other index acts only in a, telling the controller it disconnected. onCreate,
 * onDestroy, c and f read index and do nothing else.
 */
package app.voice2;

import app.coroutine.CoroutineUtils;

public final class VoiceServiceCallbacks implements I9.b_2 {
   public final int index;
   public final SyncController owner;

   public VoiceServiceCallbacks(com.arkivanov.essenty.lifecycle.Lifecycle lifecycle, SyncController owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   private final void reservedD() {
   }

   private final void reservedE() {
   }

   private final void reservedG() {
   }

   private final void reservedH() {
   }

   private final void reservedI() {
   }

   private final void reservedJ() {
   }

   private final void reservedK() {
   }

   private final void reservedL() {
   }

   private final void reservedM() {
   }

   private final void reservedN() {
   }

   @Override
   public void onCreate() {
      int kind = this.index;
   }

   @Override
   public void onDestroy() {
      int kind = this.index;
   }

   @Override
   public void c() {
      int kind = this.index;
   }

   @Override
   public void f() {
      int kind = this.index;
   }

   @Override
   public void b() {
      switch(this.index) {
      case 0:
         SyncController controllerOwner = this.owner;
         // onConnected runs before the job is launched, so the controller already sees the
         // connection when the ConfigStore work starts.
         controllerOwner.controller.onConnected();
         CoroutineUtils.launch$default(controllerOwner.scope, null, null, new ConfigStore(controllerOwner, null), 3);
         return;
      default:
         return;
      }
   }

   @Override
   public void a() {
      switch(this.index) {
      case 0:
         break;
      default:
         this.owner.controller.onDisconnected();
      }

   }
}
