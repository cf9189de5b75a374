/*
 * A memberless marker with one shared instance, used as the item type that PlaceholderAdapter
 * binds.
 */
package app.settings;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
