/*
 * Observer that forwards values into a MediatorLiveData and drops repeats, so downstream only sees
 * changes.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {

    public final MediatorLiveData downstream;
    public Object value;
    public boolean initialized;

    public ChangeObserver(MediatorLiveData downstream) {
        this.downstream = downstream;
    }

    // 首次回调或值改变时才转发给 downstream
    @Override
    public void onChanged(Object input) {
        // The first value is always forwarded, even null. After that, an input equal to the last
        // one (null to null included) is dropped, so inputs 1, 1, 2, null, null forward 1, 2,
        // null.
        if (!initialized) {
            initialized = true;
        } else if (input != null || value == null) {
            if (Intrinsics.areEqual(input, value)) {
                return;
            }
        }

        value = input;
        downstream.setValue(input);
    }
}
