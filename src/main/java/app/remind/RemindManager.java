/*
 * Schedules reminder alarms through AlarmManager and remembers which reminder ids it scheduled.
 * The ids are kept as a string set under "reminds" in the "remind" store. Each per-period schedule
 * or cancel method asks RemindData for that period's reminders, then goes through scheduleAll or
 * cancelReminds. rescheduleAll rebuilds everything from the current user data.
 */
package app.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.storage.KeyValueStore;
import app.storage.PreferenceStore;
import app.billing2.VipManager;

import com.torritor.time.data.user.UserData;
import com.torritor.time.data.user.UserDayData;
import com.torritor.time.data.user.UserLifeData;
import com.torritor.time.data.user.UserMonthData;
import com.torritor.time.data.user.UserWeekData;
import com.torritor.time.data.user.UserYearData;
import com.torritor.time.remind.AlarmReceiver;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/** Schedule and cancel triggered reminds. */
public final class RemindManager {

    private static final String KEY_REMINDS = "reminds";
    /**
     * Holds the scheduled reminder ids as decimal strings. This set is the only source
     * cancelStoredReminds uses to find alarms to cancel.
     */
    public static final KeyValueStore prefs = PreferenceStore.getStore("remind");
    public static final RemindManager instance = new RemindManager();

    /**
     * Each scheduleXReminds method follows this shape: it builds that period's reminders and
     * passes them all to scheduleAll, which skips those without a trigger time.
     */
    public final void scheduleLifeReminds(Context context, UserLifeData lifeData) {
        List<RemindData> reminds = RemindData.Companion.lifeReminds(context, lifeData);
        scheduleAll(context, reminds);
    }

    public final void scheduleYearReminds(Context context, UserYearData yearData) {
        List<RemindData> reminds = RemindData.Companion.yearReminds(context, yearData);
        scheduleAll(context, reminds);
    }

    public final void scheduleMonthReminds(Context context, UserMonthData monthData) {
        List<RemindData> reminds = RemindData.Companion.monthReminds(context, monthData);
        scheduleAll(context, reminds);
    }

    public final void scheduleWeekReminds(Context context, UserWeekData weekData) {
        List<RemindData> reminds = RemindData.Companion.weekReminds(context, weekData);
        scheduleAll(context, reminds);
    }

    public final void scheduleDayReminds(Context context, UserDayData dayData) {
        List<RemindData> reminds = RemindData.Companion.dayReminds(context, dayData);
        scheduleAll(context, reminds);
    }

    /**
     * Adds to the stored id set rather than replacing it, so ids scheduled earlier stay tracked.
     * For example, stored {"3"} with reminders id 5 (triggerAt 0) and id 7 ends as {"3","7"}, and
     * only 7 gets an alarm.
     */
    public final void scheduleAll(Context context, List<RemindData> reminds) {
        Set<String> storedReminds = prefs.getStringSet(KEY_REMINDS, null);
        if (storedReminds == null) {
            storedReminds = new HashSet<>();
        }
        // Works on a copy, so the set returned by the store is never changed in place before the
        // put.
        final Set<String> updateReminds = new HashSet<>();
        updateReminds.addAll(storedReminds);

        List<RemindData> triggeredReminds = new ArrayList<>();
        for (RemindData remind : reminds) {
            // Reminders with triggerAt 0 are neither scheduled nor recorded.
            if (remind.triggerAt != 0L) {
                triggeredReminds.add(remind);
            }
        }
        for (RemindData remind : triggeredReminds) {
            updateReminds.add(String.valueOf(remind.id));
            instance.setRemind(context, remind);
        }

        prefs.putStringSet(KEY_REMINDS, updateReminds);
    }

    /**
     * Cancel methods recompute ids from the same data, so RemindData must yield the same ids each
     * time for the right alarms to be found. Ids with triggerAt 0 are included too; removing an
     * absent id from the set changes nothing.
     */
    public final void cancelLifeReminds(Context context, UserLifeData lifeData) {
        List<RemindData> reminds = RemindData.Companion.lifeReminds(context, lifeData);
        List<Integer> remindIds = new ArrayList<>(reminds.size());
        for (RemindData remind : reminds) {
            remindIds.add(remind.id);
        }
        cancelReminds(context, CollectionsKt.toIntArray(remindIds));
    }

    public final void cancelYearReminds(Context context, UserYearData yearData) {
        List<RemindData> reminds = RemindData.Companion.yearReminds(context, yearData);
        List<Integer> remindIds = new ArrayList<>(reminds.size());
        for (RemindData remind : reminds) {
            remindIds.add(remind.id);
        }
        cancelReminds(context, CollectionsKt.toIntArray(remindIds));
    }

    public final void cancelMonthReminds(Context context, UserMonthData monthData) {
        List<RemindData> reminds = RemindData.Companion.monthReminds(context, monthData);
        List<Integer> remindIds = new ArrayList<>(reminds.size());
        for (RemindData remind : reminds) {
            remindIds.add(remind.id);
        }
        cancelReminds(context, CollectionsKt.toIntArray(remindIds));
    }

    public final void cancelWeekReminds(Context context, UserWeekData weekData) {
        List<RemindData> reminds = RemindData.Companion.weekReminds(context, weekData);
        List<Integer> remindIds = new ArrayList<>(reminds.size());
        for (RemindData remind : reminds) {
            remindIds.add(remind.id);
        }
        cancelReminds(context, CollectionsKt.toIntArray(remindIds));
    }

    public final void cancelDayReminds(Context context, UserDayData dayData) {
        List<RemindData> reminds = RemindData.Companion.dayReminds(context, dayData);
        List<Integer> remindIds = new ArrayList<>(reminds.size());
        for (RemindData remind : reminds) {
            remindIds.add(remind.id);
        }
        cancelReminds(context, CollectionsKt.toIntArray(remindIds));
    }

    /**
     * Removes each id from the stored set and cancels its alarm. The set is written whether or not
     * AlarmManager is available.
     */
    public final void cancelReminds(Context context, int[] remindIds) {
        Set<String> storedReminds = prefs.getStringSet(KEY_REMINDS, null);
        if (storedReminds == null) {
            storedReminds = new HashSet<>();
        }

        final Set<String> updateReminds = new HashSet<>();
        updateReminds.addAll(storedReminds);
        AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);

        for (int remindId : remindIds) {
            Timber.d("cancelRemind remind id = " + remindId);
            updateReminds.remove(String.valueOf(remindId));

            // 用与 setRemind 相同的 requestCode 和接收者来取消对应的提醒
            Intent intent = new Intent(context, AlarmReceiver.class);
            if (alarmManager != null) {
                alarmManager.cancel(PendingIntent.getBroadcast(context, remindId, intent, PendingIntent.FLAG_IMMUTABLE));
            }
        }

        prefs.putStringSet(KEY_REMINDS, updateReminds);
    }

    /**
     * Reads the stored ids rather than user data, so it reaches alarms even for reminders that
     * current data no longer produces. Each string parses back to the int id it was stored from.
     */
    public static void cancelStoredReminds(Context context) {
        Set<String> storedReminds = prefs.getStringSet(KEY_REMINDS, null);
        if (storedReminds != null) {
            List<String> storedRemindList = CollectionsKt.toList(storedReminds);
            List<Integer> storedRemindIds = new ArrayList<>(storedRemindList.size());
            for (String storedRemind : storedRemindList) {
                storedRemindIds.add(Integer.parseInt(storedRemind));
            }
            instance.cancelReminds(context, CollectionsKt.toIntArray(storedRemindIds));
        }
    }

    /**
     * Does nothing unless the user is VIP and the remind switch is on (off by default). Otherwise
     * it cancels every tracked alarm, collects reminders for all lives, years, months, weeks and
     * days, and schedules those with a trigger time.
     */
    public final void rescheduleAll(Context context) {
        if (!VipManager.instance.isVip()) {
            return;
        }

        if (!PreferenceStore.getStore("default").getBoolean("remind_switch", false)) {
            return;
        }

        // Cancelling first removes alarms for ids that the rebuilt list may no longer contain. The
        // set it writes is overwritten below.
        cancelStoredReminds(context);
        UserData userData = UserData.Companion.current();
        List<RemindData> reminds = new ArrayList<>();
        for (UserLifeData lifeData : userData.lifeList()) {
            List<RemindData> lifeReminds = RemindData.Companion.lifeReminds(context, lifeData);
            reminds.addAll(lifeReminds);
        }
        for (UserYearData yearData : userData.getYears()) {
            List<RemindData> yearReminds = RemindData.Companion.yearReminds(context, yearData);
            reminds.addAll(yearReminds);
        }
        for (UserMonthData monthData : userData.monthList()) {
            List<RemindData> monthReminds = RemindData.Companion.monthReminds(context, monthData);
            reminds.addAll(monthReminds);
        }
        for (UserWeekData weekData : userData.getWeeks()) {
            List<RemindData> weekReminds = RemindData.Companion.weekReminds(context, weekData);
            reminds.addAll(weekReminds);
        }
        for (UserDayData dayData : userData.dayList()) {
            List<RemindData> dayReminds = RemindData.Companion.dayReminds(context, dayData);
            reminds.addAll(dayReminds);
        }

        // Starts empty, unlike scheduleAll, so afterwards the stored set holds exactly the ids
        // scheduled here.
        final Set<String> updateReminds = new HashSet<>();

        List<RemindData> triggeredReminds = new ArrayList<>();
        for (RemindData remind : reminds) {
            if (remind.triggerAt != 0L) {
                triggeredReminds.add(remind);
            }
        }
        for (RemindData remind : triggeredReminds) {
            updateReminds.add(String.valueOf(remind.id));
            instance.setRemind(context, remind);
        }

        prefs.putStringSet(KEY_REMINDS, updateReminds);
    }

    /**
     * Passes the reminder's id, title, subtitle and pageId to AlarmReceiver as extras. The id is
     * also the request code, which cancelReminds relies on to match the alarm.
     */
    public final void setRemind(Context context, RemindData remind) {
        // Formats the trigger time in the default locale and time zone.
        Timber.d("setRemind remind = " + remind + " triggerAt = " + DateFormat.getDateTimeInstance().format(new Date(remind.triggerAt)));
        AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);

        // 接收者
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("id", remind.id);
        intent.putExtra("title", remind.title);
        intent.putExtra("subtitle", remind.subtitle);
        intent.putExtra("pageId", remind.pageId);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this id, so rescheduling the
        // same id delivers the new extras rather than stale ones.
        PendingIntent operation = PendingIntent.getBroadcast(context, remind.id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 期望的触发时间
        long expectTime = remind.triggerAt;
        long interval = remind.interval;
        if (interval == 0L) {
            if (alarmManager != null) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, expectTime, operation);
            }
        } else {
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, expectTime, interval, operation);
            }
        }
    }

}
