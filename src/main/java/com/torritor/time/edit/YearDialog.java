/*
 * Edit dialog that picks a month and day that recur each year, using a DatePickerView with its
 * year column hidden. Like the birthday dialog, it offers users with a Chinese locale a switch
 * between lunar and Gregorian display. Saved state supplies a Gregorian dateStr and a lunar
 * chineseDateStr, and the inherited isNewRecord flag decides which one seeds the picker. The
 * picker is kept in datePicker for the switch button and the value getters. Both getters return
 * month-day strings: the lunar date for the default value and the Gregorian date for the current
 * value.
 */
package com.torritor.time.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torritor.picker.DatePickerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.core.calendar.LunarCalendar;
import app.core.time.data.ClockSettings;
import app.core.time.model.date.ProjectDate;
import app.core.time.ui.ClickGuard;
import app.core.time.util.LocaleUtils;

import kotlin.text.StringsKt;

import org.threeten.bp.LocalDate;

import timber.log.Timber;

public final class YearDialog extends EditPanelDialogFragment {

    /**
     * Null until createPickerView runs; every reader checks it.
     */
    public DatePickerView datePicker;
    public HashMap<Integer, View> viewCache;

    @Override
    public View createPickerView(Bundle savedInstanceState) {
        DatePickerView view = new DatePickerView(requireContext());
        // Hidden because the values carry only a month and a day, and getCurrentValueString
        // ignores the year.
        view.setNumberPickerYearVisibility(View.GONE);
        String chineseDateStr = null;
        ClockSettings settings;
        String dateStr;
        // Both strings come from the same "data" parcel, which is read twice; each stays null when
        // there is no saved state.
        if (savedInstanceState != null && (settings = (ClockSettings) savedInstanceState.getParcelable("data")) != null) {
            dateStr = settings.dateStr;
        } else {
            dateStr = null;
        }
        if (savedInstanceState != null) {
            ClockSettings chineseSettings = (ClockSettings) savedInstanceState.getParcelable("data");
            if (chineseSettings != null) {
                chineseDateStr = chineseSettings.chineseDateStr;
            }
        }
        ProjectDate projectDate = ProjectDate.Companion.parse(dateStr);
        if (projectDate == null) {
            // Falls back to today when parse yields null, including for a null dateStr.
            projectDate = ProjectDate.Companion.getToday();
        }
        String message = new StringBuilder("dateStr = ").append(String.valueOf(dateStr)).append(" isChineseCal = ").append(isNewRecord)
                .append(" chineseDateStr = ").append(String.valueOf(chineseDateStr)).toString();
        Timber.d(message, new Object[0]);
        // The lunar branch needs both the flag and a saved lunar string; without the string, the
        // Gregorian branch runs even when isNewRecord is true.
        if (isNewRecord && chineseDateStr != null) {
            // For example, "8-15" splits into ["8", "15"], giving lunar month 8, day 15 in the
            // current year. With fewer than two parts showDate is never called, and
            // Integer.parseInt throws NumberFormatException on a non-numeric part.
            List<String> list = StringsKt.split(chineseDateStr, new String[]{"-"}, false, 0);
            if (list != null && !list.isEmpty() && list.size() >= 2) {
                int year = LocalDate.now().getYear();
                int month = Integer.parseInt(list.get(0));
                int day = Integer.parseInt(list.get(1));
                view.showDate(new LunarCalendar(true, year, month, day), false, false);
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            // ProjectDate months are one-based and Calendar.MONTH is zero-based, so month 3 is
            // stored as 2. The year and time stay at the current values from getInstance.
            calendar.set(Calendar.MONTH, projectDate.month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, projectDate.day);
            view.showDate(calendar, true, false);
        }
        datePicker = view;
        return view;
    }

    @Override
    public void hideSwitchCalendarButton(Bundle savedInstanceState, final TextView btnSwitchCal) {
        btnSwitchCal.setVisibility(
                LocaleUtils.isChineseUser(requireContext())
                        ? View.VISIBLE
                        : View.GONE
        );
        applyTagStyle(btnSwitchCal, isNewRecord);
        // Each click flips isNewRecord, switches the picker to lunar or Gregorian to match, shows
        // the matching message and redraws the tag style.
        btnSwitchCal.setOnClickListener(new ClickGuard(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                YearDialog dialog = YearDialog.this;
                dialog.isNewRecord = !dialog.isNewRecord;
                String msg;
                if (dialog.isNewRecord) {
                    DatePickerView picker = dialog.datePicker;
                    if (picker != null) {
                        picker.showLunar();
                    }
                    msg = dialog.getString(2131951934);
                } else {
                    DatePickerView picker = dialog.datePicker;
                    if (picker != null) {
                        picker.showGregorian(true, true);
                    }
                    msg = dialog.getString(2131951933);
                }
                Toast.makeText(
                        dialog.requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                ).show();
                dialog.applyTagStyle(btnSwitchCal, dialog.isNewRecord);
            }
        }, false));
    }

    @Override
    public View findCachedViewById(int id) {
        // A stored null reads back as a miss, so missing ids are searched again each time; with no
        // root view, null is returned and nothing is stored.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getDefaultValueString() {
        DatePickerView picker = datePicker;
        // Produces lunar "month-day" with no year, the same shape that createPickerView splits
        // from chineseDateStr.
        if (picker != null) {
            DatePickerView.CalendarData calendarData = picker.getCalendarData();
            if (calendarData != null) {
                // 802 and 803 are the lunar month and day fields of the picker's calendar
                return Math.abs(calendarData.calendar.get(802)) + "-" + calendarData.calendar.get(803);
            }
        }
        // Used when the picker has not been built or has no calendar data.
        return ProjectDate.Companion.getToday().toString();
    }

    @Override
    public String getCurrentValueString() {
        DatePickerView picker = datePicker;
        if (picker != null) {
            DatePickerView.CalendarData calendarData = picker.getCalendarData();
            if (calendarData != null) {
                int month = calendarData.calendar.get(Calendar.MONTH);
                int day = calendarData.calendar.get(Calendar.DAY_OF_MONTH);
                // Adds 1 to the zero-based Calendar.MONTH, so 7 for August becomes 8.
                return new ProjectDate(month + 1, day).toString();
            }
        }
        return ProjectDate.Companion.getToday().toString();
    }

    @Override
    public void onViewReleased() {
        // Clearing drops references to views of the destroyed hierarchy, so a recreated view is
        // looked up fresh.
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewReleased();
    }
}
