/*
 * Shared INSTANCE whose get builds a new TimedFetcher on every call.
 */
package app.media.like;

import nf.c_2;

public final class HeaderInterceptorFactory implements c_2 {
   public static final HeaderInterceptorFactory INSTANCE = new HeaderInterceptorFactory();

   @Override
   public Object get() {
      return new TimedFetcher();
   }
}
