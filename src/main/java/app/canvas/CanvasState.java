/*
 * Keeps one drawing state over a shared Canvas: its x and y scale, the state it was copied from,
 * and a save count.
 */
package app.canvas;

import android.graphics.Canvas;

public final class CanvasState implements Cloneable {
   public final Canvas canvas;
   public final CanvasState parent;
   public double scaleX;
   public double scaleY;
   public int saveCount;

   public CanvasState(CanvasState parent, Canvas canvas) {
      this.parent = parent;
      this.canvas = canvas;
      this.saveCount = -1;
      this.scaleX = (double)1.0F;
      this.scaleY = (double)1.0F;
   }

   @Override
   public final CanvasState clone() {
      CanvasState copy = new CanvasState(this, this.canvas);
      copy.scaleX = this.scaleX;
      copy.scaleY = this.scaleY;
      // Each copy calls Canvas.save on the shared canvas and keeps the returned count; states
      // built by the constructor keep -1.
      copy.saveCount = copy.canvas.save();
      return copy;
   }
}
