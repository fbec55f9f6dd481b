/*
 * Builds three H4.j values once, at class load, from a fixed int, ScreenLambda variants 2, 1 and
 * 0, and false.
 */
package app.ui.screen;

public abstract class ScreenLambdaSetOne {
   public static final H4.j lambdaFirst;
   public static final H4.j lambdaSecond;
   public static final H4.j lambdaThird;

   static {
      lambdaFirst = new H4.j(557810505, ScreenLambda.VARIANT_2, false);
      lambdaSecond = new H4.j(1129128936, ScreenLambda.VARIANT_1, false);
      lambdaThird = new H4.j(-1804136801, ScreenLambda.VARIANT_0, false);
   }
}
