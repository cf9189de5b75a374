/*
 * Edits a yearly month-day date through a DatePickerView whose year column is hidden.
 * createPickerView seeds the picker from the "data" EditPanelData in the bundle. It uses the
 * stored lunar month-day when the lunar flag is set and that value exists, and otherwise uses the
 * gregorian AnnualDate or today. The toggle text view flips isChineseCal, switches the picker,
 * shows a toast and restyles itself. getTimeValue and getLunarDate read the picker back as
 * strings. Both fall back to today's AnnualDate when no picker exists yet, so createPickerView
 * must run first. Found views are cached by id and dropped in onDestroyView.
 */
package app.icon.edit;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torritor.picker.DatePickerView;
import com.torritor.time.R;

import app.card.EditPanelData;
import app.model.datetime.AnnualDate;
import app.settings.LocaleUtils;
import app.ui.AnimatedClickListener;

import lunar.CalendarDate;
import timber.log.Timber;

import java.time.LocalDate;
import java.time.Year;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Annual month-day date editor; isChineseCal is set while the picker shows
 * the lunar calendar.
 */
public final class DatePickerFragment2 extends BaseEditFragment {
    /**
     * Set only by createPickerView; while it is null, the toggle skips the picker call and both
     * getters return today's AnnualDate.
     */
    public DatePickerView datePicker;
    /**
     * Created on first lookup and keyed by view id; a null result is stored too, but get then
     * returns null, so a missing view is searched again on every call.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView;
        // Without a root view, such as before onCreateView or after the view is destroyed, the
        // method returns null and caches nothing.
        if ((rootView = getView()) != null) {
            view = rootView.findViewById(i);
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View createPickerView(Bundle bundle) {
        DatePickerView datePickerView = new DatePickerView(requireContext());
        // The year is hidden because the value repeats every year.
        datePickerView.setNumberPickerYearVisibility(View.GONE);
        String chineseDateStr = null;
        EditPanelData parcelable;
        // A missing bundle or parcelable leaves dateStr null; when parsing then yields null,
        // today's month and day are used below.
        String dateStr = (bundle == null || (parcelable = bundle.getParcelable("data")) == null) ? null : parcelable.getDate();
        if (bundle != null) {
            EditPanelData panelData = bundle.getParcelable("data");
            if (panelData != null) {
                chineseDateStr = panelData.getChineseDate();
            }
        }
        AnnualDate parse = AnnualDate.Companion.parse(dateStr);
        if (parse == null) {
            parse = AnnualDate.Companion.today();
        }
        Timber.d("dateStr = " + dateStr + " isChineseCal = " + this.isChineseCal + " chineseDateStr = " + chineseDateStr, new Object[0]);
        // Both the flag and a stored lunar string are needed; with either missing, the gregorian
        // date is shown even while isChineseCal is set.
        if (this.isChineseCal && chineseDateStr != null) {
            // Lunar date is stored as "month-day"; the current year is used.
            List parts = StringsKt.split(chineseDateStr, new String[]{"-"}, false, 0);
            if (!parts.isEmpty()) {
                List list = parts;
                // With fewer than two parts the picker keeps its own initial date. A non-numeric
                // part makes parseInt throw NumberFormatException.
                if (list.size() >= 2) {
                    datePickerView.setCalendar(new CalendarDate(true, LocalDate.now().getYear(), Integer.parseInt((String) list.get(0)), Integer.parseInt((String) list.get(1))), false, false);
                }
            }
        } else {
            // Calendar.getInstance starts at the current moment, so the time of day is kept and
            // only month, day and possibly year change.
            Calendar instance = Calendar.getInstance();
            // MONTH is 0-based, so month 3 is set as 2.
            // The year stays current, but February 29 is shown in the next leap year, as only a
            // leap year holds it.
            while (parse.month == 2 && parse.day == 29 && !Year.isLeap(instance.get(Calendar.YEAR))) instance.add(Calendar.YEAR, 1);
            instance.set(Calendar.MONTH, parse.month - 1);
            instance.set(Calendar.DAY_OF_MONTH, parse.day);
            Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance().a…_OF_MONTH, day)\n        }");
            datePickerView.setCalendar(instance, true, false);
        }
        this.datePicker = datePickerView;
        return datePickerView;
    }

    @Override
    public void hideSwitchCalendar(Bundle bundle, TextView textView) {
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The calendar toggle appears only in Chinese locales.
        textView.setVisibility(LocaleUtils.isChinese(context) ? View.VISIBLE : View.GONE);
        // The toggle's selected style mirrors the calendar mode in force when the view is built.
        setSelectedStyle(textView, this.isChineseCal);
        textView.setOnClickListener(new AnimatedClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerFragment2 fragment2 = DatePickerFragment2.this;
                Fragment fragment;
                String message;
                String expression;
                // Toggle between lunar and gregorian calendar.
                if (fragment2.isChineseCal ^= true) {
                    DatePickerView picker = fragment2.datePicker;
                    if (picker != null) {
                        picker.switchToLunar();
                    }
                    fragment = DatePickerFragment2.this;
                    message = fragment.getString(R.string.switched_to_lunar_cal);
                    expression = "getString(R.string.switched_to_lunar_cal)";
                } else {
                    DatePickerView picker = fragment2.datePicker;
                    if (picker != null) {
                        picker.switchToGregorian(true, true);
                    }
                    fragment = DatePickerFragment2.this;
                    message = fragment.getString(R.string.switched_to_gregorian_cal);
                    expression = "getString(R.string.switched_to_gregorian_cal)";
                }
                Intrinsics.checkNotNullExpressionValue(message, expression);
                // The toast confirms the new mode, and the toggle is then restyled from the
                // already flipped flag, so its style and the flag stay in step.
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                BaseEditFragment editFragment = DatePickerFragment2.this;
                editFragment.setSelectedStyle(textView, editFragment.isChineseCal);
            }
        }, false));
    }

    @Override
    @SuppressLint("WrongConstant")
    public String getLunarDate() {
        DatePickerView datePickerView = this.datePicker;
        if (datePickerView != null) {
            DatePickerView.CalendarData calendarData = datePickerView.getCalendarData();
            if (calendarData != null) {
                // Builds "month-day" from the picker's lunar fields. Math.abs drops any sign on
                // the month, so a LUNAR_MONTH of -4 with LUNAR_DAY 10 gives "4-10".
                return String.valueOf(Math.abs(calendarData.calendar.get(CalendarDate.LUNAR_MONTH))) + "-" + calendarData.calendar.get(CalendarDate.LUNAR_DAY);
            }
        }
        // Without a picker or calendar data, today's AnnualDate string is returned as-is.
        return AnnualDate.Companion.today().toString();
    }

    @Override
    public String getHourKey() {
        // Always null: this editor supplies no hour key.
        return null;
    }

    @Override
    public String getTimeValue() {
        DatePickerView datePickerView = this.datePicker;
        if (datePickerView != null) {
            DatePickerView.CalendarData calendarData = datePickerView.getCalendarData();
            if (calendarData != null) {
                // Calendar.MONTH is 0-based, so adding 1 restores the month AnnualDate expects; a
                // MONTH of 11 with day 25 gives month 12, day 25.
                return new AnnualDate(calendarData.calendar.get(Calendar.MONTH) + 1, calendarData.calendar.get(Calendar.DAY_OF_MONTH)).toString();
            }
        }
        return AnnualDate.Companion.today().toString();
    }

    @Override
    public void clearViewCache() {
        // Only empties the map and keeps it, so findCachedView can fill it again later.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops findCachedView from handing back views from
        // the discarded hierarchy.
        clearViewCache();
    }
}
