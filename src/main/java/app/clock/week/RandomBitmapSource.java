/*
 * Confetti generator that builds each piece from a bitmap chosen uniformly at random from the list
 * given at construction. The list must not be empty, because Random.nextInt(0) throws.
 */
package app.clock.week;

import android.graphics.Bitmap;

import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;

import java.util.List;
import java.util.Random;

public final class RandomBitmapSource implements ConfettoGenerator {
   public final List<Bitmap> bitmaps;

   public RandomBitmapSource(List<Bitmap> bitmaps) {
      this.bitmaps = bitmaps;
   }

   @Override
   public Confetto generateConfetto(Random random) {
      return new BitmapConfetto(bitmaps.get(random.nextInt(bitmaps.size())));
   }
}
