package app.settings;

import androidx.lifecycle.LiveData;

import com.torritor.time.bmob.model.BmobMyApp;

import java.util.List;

import app.time.base.PromptViewModel;

public final class MyAppViewModel extends PromptViewModel {
    public final r.p.u_2<Long> mutableTime = new r.p.u_2<>();
    public final LiveData<Long> time = this.mutableTime;
    public final r.p.u_2<List<BmobMyApp>> mutableApps = new r.p.u_2<>();
    public final LiveData<List<BmobMyApp>> apps = this.mutableApps;
}
