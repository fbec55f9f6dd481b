/*
 * Shared INSTANCE whose get builds a new HeaderInterceptor on each call, so every new interceptor
 * starts with a null session.
 */
package app.remoteconfig.network;

import nf.c_2;

public final class HeaderInterceptorFactory implements c_2 {
   public static final HeaderInterceptorFactory INSTANCE = new HeaderInterceptorFactory();

   @Override
   public Object get() {
      return new HeaderInterceptor();
   }
}
