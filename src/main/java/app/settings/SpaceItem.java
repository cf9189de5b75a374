/*
 * Flag telling SpaceAdapter whether its spacer is shown or set to GONE.
 */
package app.settings;

public final class SpaceItem {
    public final boolean visible;

    public SpaceItem(boolean visible) {
        this.visible = visible;
    }
}
