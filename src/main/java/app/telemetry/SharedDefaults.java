/*
 * Builds one shared Alpha at class load from an IndexedLazyInit created with 23, exposed as
 * defaultTextStyle.
 */
package app.telemetry;

import N6.IndexedLazyInit;

import z4.Alpha;

public abstract class SharedDefaults {
   public static final Alpha defaultTextStyle;

   static {
      IndexedLazyInit factory = new IndexedLazyInit(23);
      Alpha local = new Alpha(factory);
      defaultTextStyle = local;
   }
}
