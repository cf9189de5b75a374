/*
 * Date-editing page that shows a DatePickerView seeded from saved state or today. The user can
 * flip it between Gregorian and lunar modes, and the picked date is reported as both a Gregorian
 * and a lunar string. The picker built in createPickerView is kept in datePickerView and read by
 * the toggle and both getters, and each getter falls back to today's date when there is no picker
 * data. Found views are cached by id until the view is destroyed.
 */
package app.icon.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.card.EditPanelData;
import app.model.datetime.CalendarDate;
import app.settings.LocaleUtils;
import app.ui.AnimatedClickListener;
import app.core.picker.PickerDate;

import com.torritor.picker.DatePickerView;
import com.torritor.time.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit page with a date picker. isChineseCal is set while the picker is in lunar mode.
 */
public final class DatePickerFragment extends BaseEditFragment {
    /**
     * Set once the picker view is created and null before that; the toggle and the getters check
     * for null.
     */
    public DatePickerView datePickerView;
    /**
     * Raw id-to-View cache, created lazily on the first lookup and emptied by clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null entry, from a view that was not found, is not treated as cached, so the lookup
        // runs again next time. Returns null when the fragment has no root view.
        View v = (View) viewCache.get(id);
        if (v == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            v = root.findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }

    @Override
    public View createPickerView(Bundle savedInstanceState) {
        Context context = requireContext();
        DatePickerView pickerView = new DatePickerView(context);

        EditPanelData data;
        String date;
        CalendarDate calendarDate;

        // A saved EditPanelData supplies the date to restore; otherwise parse receives null, and
        // any null result from parse falls back to today.
        if (savedInstanceState != null && (data = (EditPanelData) savedInstanceState.getParcelable("data")) != null) {
            date = data.getDate();
        } else {
            date = null;
        }
        calendarDate = CalendarDate.Companion.parse(date);
        if (calendarDate == null) {
            calendarDate = CalendarDate.Companion.today();
        }
        // The second argument is derived from isChineseCal at creation time; later mode changes go
        // through the toggle below instead.
        pickerView.setDate(new PickerDate(calendarDate.toCalendar()), !isChineseCal, false);
        datePickerView = pickerView;
        return pickerView;
    }

    @Override
    public void hideSwitchCalendar(Bundle arguments, final TextView v) {
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The switch is visible only for Chinese locales and gone otherwise.
        v.setVisibility(LocaleUtils.isChinese(context) ? View.VISIBLE : View.GONE);
        setSelectedStyle(v, isChineseCal);
        // Each tap flips isChineseCal before switching the picker, so the flag changes even when
        // no picker exists yet. A toast confirms the new mode and the button is restyled to match.
        v.setOnClickListener(
            new AnimatedClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    DatePickerFragment fragment = DatePickerFragment.this;
                    fragment.isChineseCal = !fragment.isChineseCal;
                    String hint;
                    if (fragment.isChineseCal) {
                        DatePickerView picker = fragment.datePickerView;
                        if (picker != null) {
                            picker.switchToLunar();
                        }
                        hint = fragment.getString(R.string.switched_to_lunar_cal);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.switched_to_lunar_cal)");
                    } else {
                        DatePickerView picker = fragment.datePickerView;
                        if (picker != null) {
                            picker.switchToGregorian(true, true);
                        }
                        hint = fragment.getString(R.string.switched_to_gregorian_cal);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.switched_to_gregorian_cal)");
                    }

                    Toast.makeText(fragment.requireContext(), hint, Toast.LENGTH_SHORT).show();
                    fragment.setSelectedStyle(v, fragment.isChineseCal);
                }
            }, false));
    }

    /**
     * Empties the cache but keeps the map, and does nothing before the first lookup.
     */
    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // 801-803 are picker-specific calendar fields, not java.util.Calendar constants
    @Override
    @SuppressLint({"WrongConstant"})
    public String getLunarDate() {
        DatePickerView pickerView = datePickerView;
        if (pickerView != null) {
            // Parts are joined with '-' and no zero padding, e.g. month 3 and day 7 end in -3-7.
            DatePickerView.CalendarData calendarData = pickerView.getCalendarData();
            if (calendarData != null) {
                // Year-month-day from the picker's own fields, with the month taken as its
                // absolute value. Without picker data it is today's date.
                return calendarData.calendar.get(lunar.CalendarDate.LUNAR_YEAR) + "-" + Math.abs(calendarData.calendar.get(lunar.CalendarDate.LUNAR_MONTH)) + "-"
                        + calendarData.calendar.get(lunar.CalendarDate.LUNAR_DAY);
            }
        }
        CalendarDate today = CalendarDate.Companion.today();
        return today.toString();
    }

    @Override
    public String getTimeValue() {
        DatePickerView pickerView = datePickerView;
        if (pickerView != null) {
            DatePickerView.CalendarData calendarData = pickerView.getCalendarData();
            if (calendarData != null) {
                // Calendar.MONTH is zero-based, hence month + 1: a MONTH of 0 becomes month 1. The
                // result has the same CalendarDate.toString format as the today fallback.
                int year = calendarData.calendar.get(Calendar.YEAR);
                int month = calendarData.calendar.get(Calendar.MONTH);
                int day = calendarData.calendar.get(Calendar.DATE);
                CalendarDate cd = new CalendarDate(year,  month + 1, day);
                return cd.toString();
            }
        }
        CalendarDate today = CalendarDate.Companion.today();
        return today.toString();
    }


    @Override
    public String getHourKey() {
        // This page has no hour key.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view hierarchy is torn down, so later lookups cannot
        // return views from the destroyed layout.
        clearViewCache();
    }
}
