package app.livedata;

import r.p.s_2;
import r.p.v_2;

import v.s.b.f;

public final class ChangeObserver implements v_2 {

    public final s_2 downstream;
    public Object value;
    public boolean initialized;

    public ChangeObserver(s_2 downstream) {
        this.downstream = downstream;
    }

    // 首次回调或值改变时才转发给 downstream
    @Override
    public void a(Object input) {
        if (!initialized) {
            initialized = true;
        } else if (input != null || value == null) {
            if (!!f.a(input, value)) {
                return;
            }
        }

        value = input;
        downstream.i(input);
    }
}
