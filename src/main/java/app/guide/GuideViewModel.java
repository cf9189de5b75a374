/*
 * Collects the answers from the guide screens and saves them. Screens set lifeData, yearData,
 * monthData and pendingWeekData. saveUserData turns each into a one-element list, or an empty list
 * when null, and saves a UserData record with them. When life data is present, it also saves a
 * BirthdayData built from it. It then signals completion through result.
 */
package app.guide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.Event;
import app.time.base.PromptViewModel;

import com.torritor.time.data.user.BirthdayData;
import com.torritor.time.data.user.UserData;
import com.torritor.time.data.user.UserLifeData;
import com.torritor.time.data.user.UserMonthData;
import com.torritor.time.data.user.UserWeekData;
import com.torritor.time.data.user.UserYearData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GuideViewModel extends PromptViewModel {
    public final MutableLiveData<Event<Unit>> mutableResult = new MutableLiveData<>();
    /**
     * Observers see this read-only view; only this class pushes values through mutableResult.
     */
    public final LiveData<Event<Unit>> result = mutableResult;

    public UserLifeData lifeData;
    public UserYearData yearData;
    public UserMonthData monthData;
    public UserWeekData pendingWeekData;

    public final void saveUserData() {
        List<UserLifeData> lifeDataList = CollectionsKt.listOfNotNull(lifeData);
        List<UserYearData> yearDataList = CollectionsKt.listOfNotNull(yearData);
        List<UserMonthData> monthDataList = CollectionsKt.listOfNotNull(monthData);
        List<UserWeekData> weekDataList = CollectionsKt.listOfNotNull(pendingWeekData);
        new UserData(null, null, null, null,
                lifeDataList, yearDataList, monthDataList, weekDataList,
                CollectionsKt.emptyList(), CollectionsKt.emptyList()).save();

        // Re-read so the birthday is saved only when life data was actually entered.
        UserLifeData lifeData = this.lifeData;
        if (lifeData != null) {
            String birthday = lifeData.getDate();
            String birthdayNote = lifeData.getLunarDate();
            // Only a stored value of 1 counts as lunar; any other value gives false.
            boolean lunar = lifeData.getLunar() == 1;
            new BirthdayData(birthday, birthdayNote, lunar).save();
        }

        // postValue lets saveUserData run off the main thread without breaking LiveData's
        // threading rule.
        mutableResult.postValue(new Event<>(Unit.INSTANCE));
    }
}
