/*
 * Callback for picking a custom icon, with a separate hook for taps on the premium icon.
 */
package app.icon.edit;

public interface IconSelectionCallback {
    void onIconSelected(CustomIcon item, boolean selected, boolean fromRecyclerView);
    void onPremiumIconClick();
}
