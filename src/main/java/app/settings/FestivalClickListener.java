/*
 * Reports a tapped festival row to the ResultCallback of the FestivalDelegate that bound it,
 * passing the FestivalData captured at bind time.
 */
package app.settings;

import android.view.View;

public final class FestivalClickListener implements View.OnClickListener {

    public final FestivalDelegate festivalDelegate;
    public final FestivalData festival;

    @Override
    public final void onClick(View view) {
        this.festivalDelegate.listener.onResult(this.festival);
    }

    public FestivalClickListener(FestivalDelegate festivalDelegate, FestivalData festival) {
        this.festivalDelegate = festivalDelegate;
        this.festival = festival;
    }
}
