/*
 * Click handler that reads the CardPreset stored in the clicked view's tag and forwards it to the
 * layout's preset-click callback.
 */
package app.clock.preset;

import android.view.View;

import com.torritor.time.main.view.CardPresetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardPresetClickListener implements View.OnClickListener {
    public final CardPresetLayout layout;
    public CardPresetClickListener(CardPresetLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The tag must be a CardPreset or null; if no callback is set at click time, the click
        // does nothing.
        final CardPreset preset = (CardPreset) view.getTag();
        final Function1<CardPreset, Unit> listener = layout.getOnPresetClickListener();
        if (listener != null) {
            listener.invoke(preset);
        }
    }
}
