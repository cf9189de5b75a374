package app.guide;

import androidx.lifecycle.LiveData;

import app.analytics.Event;
import app.time.base.PromptViewModel;

import com.torritor.time.data.user.BirthdayData;
import com.torritor.time.data.user.UserData;
import com.torritor.time.data.user.UserLifeData;
import com.torritor.time.data.user.UserMonthData;
import com.torritor.time.data.user.UserWeekData;
import com.torritor.time.data.user.UserYearData;

import java.util.List;

import r.p.u_2;

import v.m;
import v.o.j;

public final class GuideViewModel extends PromptViewModel {
    public final u_2<Event<m>> mutableResult = new u_2<>();
    public final LiveData<Event<m>> result = mutableResult;

    public UserLifeData lifeData;
    public UserYearData yearData;
    public UserMonthData monthData;
    public UserWeekData weekData;

    /**
     * Saves all four data sets as one UserData, then saves the birthday on its own. Only then is
     * the result event posted.
     */
    public final void saveUserData() {
        UserData.Companion companion = UserData.Companion;
        List<UserLifeData> lifeDataList = v.o.e_2.v(lifeData);
        java.util.List<UserYearData> yearDataList = v.o.e_2.v(yearData);
        List<UserMonthData> monthDataList = v.o.e_2.v(monthData);
        List<UserWeekData> weekDataList = v.o.e_2.v(weekData);
        new UserData(null, null, null, null,
                lifeDataList, yearDataList, monthDataList, weekDataList,
                j.a_4, j.a_4).save();

        UserLifeData lifeData = this.lifeData;
        // No birthday record is written while life data is unset.
        if (lifeData != null) {
            String birthday = lifeData.getBirthday();
            String birthdayNote = lifeData.getBirthdayNote();
            // Lunar is stored as an int, and only 1 counts as lunar.
            boolean lunar = lifeData.getLunar() == 1;
            new BirthdayData(birthday, birthdayNote, lunar).save();
        }

        mutableResult.h(new Event<>(m.a));
    }
}
