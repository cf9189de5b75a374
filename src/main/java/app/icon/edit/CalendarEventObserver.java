/*
 * Permission-result action that turns the card held in the fragment's arguments into a calendar
 * event. It resolves the card's period and looks up the first calendar's id through the content
 * resolver. It then computes a start time, an end time and a display text for that period and
 * passes them to CardDialogFragment.addToCalendar. A missing data argument or an unparseable date
 * ends the action without adding anything, and the list passed in is never read.
 */
package app.icon.edit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import app.card.CardPanelData;
import app.model.TimeSpan;
import app.model.datetime.AnnualDate;
import app.model.datetime.CalendarDate;
import app.model.datetime.DayOfMonth;
import app.model.datetime.TimeOfDay;
import app.model.datetime.WeekDate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.List;

import com.yanzhenjie.permission.Action;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import material.util.MaterialUtilsKt;

public final class CalendarEventObserver<T> implements Action<List<String>> {
    /**
     * Supplies the arguments and context, and receives the final addToCalendar call.
     */
    public final CardDialogFragment fragment;
    public CalendarEventObserver(CardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(List<String> value) {
        Bundle arguments = fragment.getArguments();
        String periodName;
        // Missing arguments or period fall back to TimeSpan.Life. TimeSpan.valueOf throws for a name
        // that is no TimeSpan constant.
        if (arguments == null || (periodName = arguments.getString("period")) == null) {
            periodName = TimeSpan.Life.name();
        }

        Intrinsics.checkNotNullExpressionValue(periodName, "arguments?.getString(\"period\") ?: Period.Life.name");
        TimeSpan period = TimeSpan.valueOf(periodName);
        // Arguments are read again here; without a data parcelable the action stops before any
        // calendar query.
        Bundle dataArguments = fragment.getArguments();
        if (dataArguments != null) {
            // The card's name, date, newDate and lunar fields feed every period branch below.
            CardPanelData data = (CardPanelData) dataArguments.getParcelable("data");
            if (data != null) {
                Intrinsics.checkNotNullExpressionValue(data, "arguments?.getParcelable\u2026elData>(\"data\") ?: return");
                Uri uri = CalendarContract.Calendars.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(uri, "CalendarContract.Calendars.CONTENT_URI");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Queries all calendar rows with every column; the id stays -1 when the query
                // yields no cursor or no rows.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                int calendarId = -1;
                if (cursor != null) {
                    try {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            // Only the first row's _id is taken, whichever calendar the provider
                            // returns first.
                            calendarId = cursor.getInt(cursor.getColumnIndex("_id"));
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(cursor, error);
                        }
                    }
                }

                // Closes the cursor on the normal path once the id has been read.
                CloseableKt.closeFinally(cursor, null);
                String name;
                LocalDateTime dateTime;
                long startMillis;
                long endMillis;
                String dateText;
                // Cases follow TimeSpan's declaration order, so reordering TimeSpan changes which
                // branch runs. Ordinals beyond 4 add nothing, and an unparseable date returns
                // early.
                switch (period.ordinal()) {
                    // One-off date: the event runs from 11:00 to 23:59 on the parsed day, and its
                    // text is shown as yyyy.MM.dd.
                    case 0:
                        CalendarDate calendarDate = CalendarDate.Companion.parse(data.date);
                        if (calendarDate == null) {
                            return;
                        }

                        LocalDate localDate = calendarDate.toLocalDate();
                        name = data.name;
                        dateTime = localDate.atTime(11, 0);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "date.atTime(11, 0)");
                        startMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateTime = localDate.atTime(23, 59);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "date.atTime(23, 59)");
                        endMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateText = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(localDate);
                        Intrinsics.checkNotNullExpressionValue(dateText, "DateTimeFormatter.ofPatt\u2026yyyy.MM.dd\").format(date)");
                        break;
                    // Annual date, resolved with the card's Chinese-calendar flag and its
                    // chineseDate text; the event runs from 11:30 to 23:59 on that day.
                    case 1:
                        boolean chineseCal = data.isChineseCal;
                        String chineseDate = data.chineseDate;
                        LocalDate annualDate = AnnualDate.Companion.parse(data.date, chineseCal, chineseDate);
                        if (annualDate == null) {
                            return;
                        }

                        name = data.name;
                        dateTime = annualDate.atTime(11, 30);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.atTime(11, 30)");
                        startMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateTime = annualDate.atTime(23, 59);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.atTime(23, 59)");
                        endMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateText = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(annualDate);
                        Intrinsics.checkNotNullExpressionValue(dateText, "DateTimeFormatter.ofPatt\u2026MM.dd\").format(eventDate)");
                        break;
                    // Monthly day: a day before today moves one month ahead, while today itself
                    // stays. plusMonths clamps to the month's last day, so day 31 can land on 30.
                    // The event runs from 12:00 to 23:59.
                    case 2:
                        DayOfMonth dayOfMonth = DayOfMonth.Companion.parse(data.date);
                        if (dayOfMonth == null) {
                            return;
                        }

                        LocalDate parsedMonthDate = dayOfMonth.toLocalDate();
                        LocalDate monthDate = parsedMonthDate;
                        if (parsedMonthDate.isBefore(LocalDate.now())) {
                            monthDate = parsedMonthDate.plusMonths(1L);
                        }

                        name = data.name;
                        dateTime = monthDate.atTime(12, 0);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.atTime(12, 0)");
                        startMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateTime = monthDate.atTime(23, 59);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.atTime(23, 59)");
                        endMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateText = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(monthDate);
                        Intrinsics.checkNotNullExpressionValue(dateText, "DateTimeFormatter.ofPatt\u2026MM.dd\").format(eventDate)");
                        break;
                    // Weekly slot built from date and newDate: a date-time that is already past
                    // moves one week ahead. The event lasts two hours, e.g. 19:00 to 21:00, and
                    // its text includes the time.
                    case 3:
                        WeekDate weekDate = WeekDate.Companion.parse(data.date, data.newDate);
                        if (weekDate == null) {
                            return;
                        }

                        LocalDateTime parsedWeekDateTime = weekDate.toDateTime();
                        LocalDateTime weekDateTime = parsedWeekDateTime;
                        if (parsedWeekDateTime.isBefore(LocalDateTime.now())) {
                            weekDateTime = parsedWeekDateTime.plusWeeks(1L);
                        }

                        name = data.name;
                        Intrinsics.checkNotNullExpressionValue(weekDateTime, "eventDate");
                        startMillis = MaterialUtilsKt.toEpochMillis(weekDateTime);
                        dateTime = weekDateTime.plusHours(2L);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.plusHours(2)");
                        endMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateText = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss").format(weekDateTime);
                        Intrinsics.checkNotNullExpressionValue(dateText, "DateTimeFormatter.ofPatt\u2026mm:ss\").format(eventDate)");
                        break;
                    // Daily time: a parsed date-time that is already past moves one day ahead,
                    // e.g. 08:00 checked at 09:00 becomes the next day's 08:00. The event lasts 20
                    // minutes, until 08:20.
                    case 4:
                        TimeOfDay timeOfDay = TimeOfDay.Companion.parse(data.date);
                        if (timeOfDay == null) {
                            return;
                        }

                        LocalDateTime parsedDayDateTime = timeOfDay.toDateTime();
                        LocalDateTime dayDateTime = parsedDayDateTime;
                        if (parsedDayDateTime.isBefore(LocalDateTime.now())) {
                            dayDateTime = parsedDayDateTime.plusDays(1L);
                        }

                        name = data.name;
                        Intrinsics.checkNotNullExpressionValue(dayDateTime, "eventDate");
                        startMillis = MaterialUtilsKt.toEpochMillis(dayDateTime);
                        dateTime = dayDateTime.plusMinutes(20L);
                        Intrinsics.checkNotNullExpressionValue(dateTime, "eventDate.plusMinutes(20)");
                        endMillis = MaterialUtilsKt.toEpochMillis(dateTime);
                        dateText = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss").format(dayDateTime);
                        Intrinsics.checkNotNullExpressionValue(dateText, "DateTimeFormatter.ofPatt\u2026mm:ss\").format(eventDate)");
                        break;
                    default:
                        return;
                }

                // calendarId may still be -1 here; it is passed on unchanged together with the
                // card's name, the computed span and the display text.
                fragment.addToCalendar(calendarId, name, startMillis, endMillis, dateText);
            }
        }

    }
}
