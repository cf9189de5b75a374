/*
 * Runs once calendar permissions are granted and adds a birthday event to the device calendar. It
 * resolves the stored birthday, solar or lunar, to a LocalDate and builds an event running from
 * 11:30 to 23:59 that day. It places the event in the first calendar the provider lists and
 * attaches an alert reminder to it. A toast is shown only after the reminder is inserted. A null
 * date, a failed event insert or a failed reminder insert each end the work silently.
 */
package app.guide;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import app.model.datetime.AnnualDate;

import com.torritor.time.R;
import com.torritor.time.guide.BirthdayGuideFragment;

import com.yanzhenjie.permission.Action;

import kotlin.Pair;
import kotlin.io.CloseableKt;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.List;
import java.util.TimeZone;

public final class CalendarInserter implements Action<List<String>> {
    public final BirthdayGuideFragment fragment;
    public final String birthday;
    public final boolean lunar;
    public final String birthdayNote;

    public CalendarInserter(BirthdayGuideFragment fragment, String birthday, boolean lunar, String birthdayNote) {
        this.fragment = fragment;
        this.birthday = birthday;
        this.lunar = lunar;
        this.birthdayNote = birthdayNote;
    }

    @Override
    public void onAction(List<String> permissions) {
        // Returns null when the stored values cannot be resolved to a date, which skips everything
        // below.
        LocalDate eventDate = AnnualDate.Companion.parse(birthday, lunar, birthdayNote);
        if (eventDate != null) {
            LocalDateTime beginTime = eventDate.atTime(11, 30);
            long startMillis = material.util.MaterialUtilsKt.toEpochMillis(beginTime);

            LocalDateTime endTime = eventDate.atTime(23, 59);
            long endMillis = material.util.MaterialUtilsKt.toEpochMillis(endTime);

            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            Cursor cursor = fragment.requireContext().getContentResolver().query(calendarUri, null,
                    null, null, null);
            // Stays -1 when the cursor is null or has no rows; the event is still inserted with
            // this id.
            int calId = -1;
            if (cursor != null) {
                // On an exception, the cursor is closed with that exception attached and the
                // exception is rethrown; otherwise it is closed after the block.
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Only the first row is read, so with several calendars the event goes
                        // into whichever one the provider lists first.
                        int columnIndex = cursor.getColumnIndex("_id");
                        calId = cursor.getInt(columnIndex);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
            }
            CloseableKt.closeFinally(cursor, null);

            ContentValues values = androidx.core.content.ContentValuesKt.contentValuesOf(
                    new Pair<>("dtstart", startMillis),
                    new Pair<>("dtend", endMillis),
                    new Pair<>("title", fragment.getString(R.string.birthday_calendar_title)),
                    new Pair<>("calendar_id", calId),
                    new Pair<>("eventTimezone", TimeZone.getDefault().getID()),
                    new Pair<>("accessLevel", CalendarContract.Events.ACCESS_PUBLIC));
            // The returned URI ends in the new event's numeric id, e.g. a URI ending in 42 gives
            // eventID 42 for the reminder.
            Uri uri = fragment.requireContext().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri != null) {
                String path = uri.getLastPathSegment();
                if (path != null) {
                    long eventID = Long.parseLong(path);
                    ContentValues reminders = new ContentValues();
                    // A 0-minute reminder fires the alert at the event's start, 11:30.
                    reminders.put("minutes", 0);
                    reminders.put("event_id", eventID);
                    reminders.put("method", CalendarContract.Reminders.METHOD_ALERT);
                    Uri remindUri = fragment.requireContext().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);

                    if (remindUri != null) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.date_insert_success), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
