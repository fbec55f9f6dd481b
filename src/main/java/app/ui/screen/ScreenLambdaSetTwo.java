/*
 * Builds four H4.j values once, at class load, each from a fixed int, one shared ScreenLambda
 * (variants 6, 5, 4 and 3 in field order) and false.
 */
package app.ui.screen;

public abstract class ScreenLambdaSetTwo {
   public static final H4.j lambdaFirst;
   public static final H4.j lambdaSecond;
   public static final H4.j lambdaThird;
   public static final H4.j lambdaFourth;

   static {
      lambdaFirst = new H4.j(1592846694, ScreenLambda.VARIANT_6, false);
      lambdaSecond = new H4.j(-558636441, ScreenLambda.VARIANT_5, false);
      lambdaThird = new H4.j(-1391525306, ScreenLambda.VARIANT_4, false);
      lambdaFourth = new H4.j(-1088637915, ScreenLambda.VARIANT_3, false);
   }
}
