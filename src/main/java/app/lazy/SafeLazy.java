/*
 * Computes a value lazily and caches it without locks, so several threads may call getValue at
 * once. The value lives in the volatile field Y, which starts as the UNINITIALIZED_VALUE marker
 * and is set once by compare-and-set through VALUE_UPDATER. After a successful set the initializer
 * is dropped.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
   public static final AtomicReferenceFieldUpdater VALUE_UPDATER;
   public volatile Function0 initializer;
   // Looked up by name through VALUE_UPDATER.
   public volatile Object Y = UNINITIALIZED_VALUE.INSTANCE;

   static {
      VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "Y");
   }

   @Override
   public Object getValue() {
      Object current = this.Y;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if(current != uninitialized) {
         return current;
      } else {
         Function0 init = this.initializer;
         if(init != null) {
            // Several threads can run the initializer at the same time. Only the first
            // compare-and-set stores its result, and the other threads throw theirs away.
            current = init.invoke();

            do {
               if(VALUE_UPDATER.compareAndSet(this, uninitialized, current)) {
                  this.initializer = null;
                  return current;
               }
            } while(VALUE_UPDATER.get(this) == uninitialized);
         }

         return this.Y;
      }
   }

   @Override
   public boolean isInitialized() {
      return this.Y != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public String toString() {
      String text;
      if(this.Y != UNINITIALIZED_VALUE.INSTANCE) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
