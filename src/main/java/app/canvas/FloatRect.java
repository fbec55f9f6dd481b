/*
 * Mutable float rectangle tagged with a type. Only type 0 has its own text form; every other type
 * falls back to Object.toString. A static helper raises the edges to lower bounds, and a bit mask
 * chooses which bounds default to the rectangle's own edges.
 */
package app.canvas;

import app.text.StringBuilderUtil;
import kotlin.ranges.RangesKt;

public final class FloatRect {
   public float bottom;
   public float left;
   public float right;
   public float top;
   public final int type;

   public FloatRect(int type) {
      this.type = type;
   }

   /**
    * Bit 2 makes the top bound rect.top and bit 8 makes the bottom bound rect.bottom, which leaves
    * that edge unchanged. For example, mask 0 with top 5 and rect.top 3 sets top to 5.
    */
   public static void coerceInto$default(FloatRect rect, float top, float bottom, int mask) {
      float left = rect.left;
      if((mask & 2) != 0) {
         top = rect.top;
      }

      float right = rect.right;
      if((mask & 8) != 0) {
         bottom = rect.bottom;
      }

      rect.left = RangesKt.coerceAtLeast(left, left);
      rect.top = RangesKt.coerceAtLeast(rect.top, top);
      rect.right = RangesKt.coerceAtLeast(rect.right, right);
      rect.bottom = RangesKt.coerceAtLeast(rect.bottom, bottom);
   }

   @Override
   public String toString() {
      int kind = this.type;
      String text;
      switch(kind) {
      case 0:
         // Prints left, top, right and bottom under the labels x, y, w and h.
         text = StringBuilderUtil.appendWithSuffix((new StringBuilder("Float{x=")).append(this.left).append(", y=").append(this.top).append(", w=").append(this.right).append(", h="), this.bottom, '}');
         break;
      default:
         text = super.toString();
      }

      return text;
   }
}
