/*
 * Re-exports the six Defaults constants under the same names; the fields copy references, so both
 * classes hand out the same instances, and reading any field here first initializes Defaults.
 */
package app.ui.defaults;

import H4.ComposableLambda;

public abstract class DefaultsAlias {
   public static final ComposableLambda titleStyle = Defaults.titleStyle;
   public static final ComposableLambda summaryStyle = Defaults.summaryStyle;
   public static final ComposableLambda iconStyle = Defaults.iconStyle;
   public static final ComposableLambda dividerStyle = Defaults.dividerStyle;
   public static final ComposableLambda switchStyle = Defaults.switchStyle;
   public static final ComposableLambda checkboxStyle = Defaults.checkboxStyle;
}
