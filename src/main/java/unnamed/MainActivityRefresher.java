/*
 * Runnable that calls MainActivity.refresh on the held activity; action codes 0 and 1 do the same
 * thing.
 */
package unnamed;

import com.torritor.time.main.ui.MainActivity;

public final class MainActivityRefresher implements Runnable {
    public final int action;
    public final Object activity;

    public MainActivityRefresher(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void run() {
        // Any code other than 0 or 1 ends in throw null, which raises a NullPointerException.
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                MainActivity.refresh((MainActivity) this.activity);
            } else {
                throw null;
            }
        } else {
            MainActivity.refresh((MainActivity) this.activity);
        }
    }
}
