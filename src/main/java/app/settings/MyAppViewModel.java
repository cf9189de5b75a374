/*
 * Holds a time value and a list of BmobMyApp entries for observers. Each read-only LiveData field
 * is the same object as its mutable partner, so values set on the mutable one reach observers of
 * the other.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torritor.time.bmob.model.BmobMyApp;

import java.util.List;

import app.time.base.PromptViewModel;

public final class MyAppViewModel extends PromptViewModel {
    public final MutableLiveData<Long> mutableTime = new MutableLiveData<>();
    public final LiveData<Long> time = this.mutableTime;
    public final MutableLiveData<List<BmobMyApp>> mutableApps = new MutableLiveData<>();
    public final LiveData<List<BmobMyApp>> apps = this.mutableApps;
}
