package app.card;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.time.base.PromptViewModel;
import app.analytics.Event;
import r.p.u_2;

public final class EventViewModel extends PromptViewModel {
    public final u_2<Event<v.m>> mutableEvent = new u_2<>();
    public final LiveData<Event<v.m>> event;
    public final Handler handler;

    public EventViewModel() {
        // This is the same object as mutableEvent, typed as LiveData so observers can't post
        // through it.
        this.event = this.mutableEvent;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
