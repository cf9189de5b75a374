/*
 * Zero-argument function that decodes the clock pointer head drawable and scales it to a square 9
 * dp on each side.
 */
package app.clock.preset;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torritor.time.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScaledBitmapProvider extends Lambda<Bitmap> implements Function0<Bitmap> {
    public final Context context;
    public ScaledBitmapProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Bitmap invoke() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.clock_pointer_head);
        // 9dp in pixels for both sides
        float size = 9f;
        // Density comes from the system display metrics, not from the context. Both sides are
        // truncated to whole pixels: density 2.75 gives 24.75, so the bitmap is 24 x 24 px. Each
        // call decodes and scales the drawable again.
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        float width = (float)
                ((int) (size * system.getDisplayMetrics().density));
        float height = size * system.getDisplayMetrics().density;
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }
}
