/*
 * Edit dialog that picks a full birth date with a DatePickerView, and lets users with a Chinese
 * locale switch the picker between lunar and Gregorian display. The picker starts from the date in
 * the saved ClockSettings, or today if there is none. It is kept in datePicker so that the switch
 * button and both value getters can read it. The inherited isNewRecord flag selects lunar display
 * when true. getDefaultValueString reports the picked date in lunar fields, and
 * getCurrentValueString reports it in Gregorian fields, both as year-month-day text.
 */
package com.torritor.time.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torritor.picker.DatePickerView;

import java.util.Calendar;
import java.util.HashMap;

import app.core.calendar.LunarCalendar;
import app.core.time.data.ClockSettings;
import app.core.time.model.date.Birthday;
import app.core.time.ui.ClickGuard;
import app.core.time.util.LocaleUtils;

public final class LifeDialog extends EditPanelDialogFragment {

    /**
     * Null until createPickerView runs, which is why the click handler and the getters check it.
     */
    public DatePickerView datePicker;
    /**
     * Created lazily by findCachedViewById and cleared whenever the view is released.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public View createPickerView(Bundle savedInstanceState) {
        DatePickerView view = new DatePickerView(requireContext());
        ClockSettings settings;
        String dateStr;
        // The date is read only from the "data" parcel in saved state; on first creation there is
        // none and dateStr stays null.
        if (savedInstanceState != null && (settings = (ClockSettings) savedInstanceState.getParcelable("data")) != null) {
            dateStr = settings.dateStr;
        } else {
            dateStr = null;
        }
        Birthday parsed = Birthday.Companion.parse(dateStr);
        // When parse yields null, including for a null dateStr, today's date is used.
        Birthday birthday = parsed == null ? Birthday.Companion.getToday() : parsed;
        // Passes !isNewRecord, matching YearDialog, which passes false for its lunar start and
        // true for its Gregorian one.
        view.showDate(new LunarCalendar(birthday.toCalendar()), !isNewRecord, false);
        datePicker = view;
        return view;
    }

    @Override
    public void hideSwitchCalendarButton(Bundle savedInstanceState, final TextView btnSwitchCal) {
        // The switch is shown only for users LocaleUtils treats as Chinese; for everyone else it
        // is GONE and the picker keeps the mode it started in.
        btnSwitchCal.setVisibility(
                LocaleUtils.isChineseUser(requireContext())
                        ? View.VISIBLE
                        : View.GONE
        );
        applyTagStyle(btnSwitchCal, isNewRecord);
        btnSwitchCal.setOnClickListener(new ClickGuard(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LifeDialog dialog = LifeDialog.this;
                // Each click flips the flag. Going from false to true calls showLunar and shows
                // one message; the next click returns to Gregorian with the other message. The tag
                // style is then redrawn to match.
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
        // Lookups are stored per id. A null result is also stored, but it reads back as a miss, so
        // a missing id is searched again each time; with no root view, null is returned and
        // nothing is stored.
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
        if (picker != null) {
            DatePickerView.CalendarData calendarData = picker.getCalendarData();
            if (calendarData != null) {
                // 801, 802 and 803 are the lunar year, month and day fields of the picker's calendar
                return calendarData.calendar.get(801) + "-" + Math.abs(calendarData.calendar.get(802)) + "-" + calendarData.calendar.get(803);
            }
        }
        // Used when the picker has not been built or has no calendar data.
        return Birthday.Companion.getToday().toString();
    }

    @Override
    public String getCurrentValueString() {
        DatePickerView picker = datePicker;
        if (picker != null) {
            DatePickerView.CalendarData calendarData = picker.getCalendarData();
            if (calendarData != null) {
                int year = calendarData.calendar.get(Calendar.YEAR);
                int month = calendarData.calendar.get(Calendar.MONTH);
                int day = calendarData.calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so for example 0 for January becomes 1 before the
                // Birthday is built.
                return new Birthday(year, month + 1, day).toString();
            }
        }
        return Birthday.Companion.getToday().toString();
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
