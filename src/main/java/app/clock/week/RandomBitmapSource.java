package app.clock.week;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Random;

public final class RandomBitmapSource implements e.e.a.a.f {
   public final List bitmaps;

   public RandomBitmapSource(List bitmaps) {
      this.bitmaps = bitmaps;
   }

   @Override
   public e.e.a.a.h.b a(Random random) {
      List bitmaps = this.bitmaps;
      // Picks an entry uniformly at random. An empty list makes nextInt throw
      // IllegalArgumentException.
      return new e.e.a.a.h.a((Bitmap) bitmaps.get(random.nextInt(bitmaps.size())));
   }
}
