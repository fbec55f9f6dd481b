/*
 * Creates six ComposableLambda constants at class load. Each wraps a content lambda taken from
 * EntitySpan, FeedbackEvent or InputColors under its own fixed integer key, with false as the
 * third argument, so every reader of a field shares one instance.
 */
package app.ui.defaults;

import H4.ComposableLambda;

public abstract class Defaults {
   public static final ComposableLambda titleStyle;
   public static final ComposableLambda summaryStyle;
   public static final ComposableLambda iconStyle;
   public static final ComposableLambda dividerStyle;
   public static final ComposableLambda switchStyle;
   public static final ComposableLambda checkboxStyle;

   static {
      ComposableLambda lambda = new ComposableLambda(-1516390438, EntitySpan.titleContent, false);
      titleStyle = lambda;
      lambda = new ComposableLambda(-556584516, FeedbackEvent.summaryContent, false);
      summaryStyle = lambda;
      lambda = new ComposableLambda(-295294694, EntitySpan.iconContent, false);
      iconStyle = lambda;
      lambda = new ComposableLambda(-1214273397, EntitySpan.dividerContent, false);
      dividerStyle = lambda;
      lambda = new ComposableLambda(1730597827, InputColors.switchContent, false);
      switchStyle = lambda;
      lambda = new ComposableLambda(426096472, FeedbackEvent.checkboxContent, false);
      checkboxStyle = lambda;
   }
}
