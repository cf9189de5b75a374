/*
 * Single-method callback that hands a FestivalData result to its implementer.
 */
package app.settings;

public interface ResultCallback {
    void onResult(FestivalData festivalData);
}
