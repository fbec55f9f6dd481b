/*
 * Keeps one AppDependencies reference in a final field set by the constructor.
 */
package app.ui.screen;

import app.customize.AppDependencies;

public final class ServiceHolder {
   public final AppDependencies repository;

   public ServiceHolder(AppDependencies repository) {
      this.repository = repository;
   }
}
