/*
 * Holds a MutableLiveData of Event<Unit> values, shown to observers as the same object through the
 * read-only event field, plus a Handler bound to the main thread's looper.
 */
package app.card;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.time.base.PromptViewModel;
import app.analytics.Event;
import kotlin.Unit;

public final class EventViewModel extends PromptViewModel {
    public final MutableLiveData<Event<Unit>> mutableEvent = new MutableLiveData<>();
    public final LiveData<Event<Unit>> event;
    public final Handler handler;

    public EventViewModel() {
        this.event = this.mutableEvent;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
