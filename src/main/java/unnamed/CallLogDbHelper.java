/*
 * Keeps a one-table SQLite database with one row per phone number, holding a shown count and a
 * timestamp. It answers whether a number is stored, how many times it was shown, and whether its
 * stored timestamp is at least a day older than a given time. updateTimestamp writes a new stamp
 * and resets the count to 1, but it only changes rows already present, since no insert is done
 * here. checkTime is a standalone minute-window test that never touches the database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CallLogDbHelper extends SQLiteOpenHelper {

    public static CallLogDbHelper instance;

    public CallLogDbHelper(Context context) {
        // Schema version 1. onUpgrade is empty, so raising this number would leave the existing
        // table as it is.
        super(context, "cdocalllogdb", null, 1);
    }

    /**
     * Casts the millisecond value to int, subtracts currentDate and divides by 60000 to get whole
     * minutes. Integer division truncates toward zero, so 1,859,999 ms gives 30. Returns true when
     * minutes are 30 or fewer. Example: with currentDate 0, a value of 1,800,000 gives 30 and
     * returns true, while 1,860,000 gives 31 and returns false. Any negative difference also
     * counts as in range.
     */
    public static boolean checkTime(int currentDate, long newDateMillis) {
        int newdate = (int) newDateMillis;
        int diff = newdate - currentDate;
        int min = diff / (1000 * 60);
        AppLogger.d("CallLogDbHelper", "checkTime newdate  = " + newDateMillis);
        AppLogger.d("CallLogDbHelper", "checkTime currentDate  = " + currentDate);
        AppLogger.d("CallLogDbHelper", "checkTime diff  = " + diff);
        AppLogger.d("CallLogDbHelper", "checkTime min  = " + min);
        boolean inRange = min <= 30;
        ViewInflater.logFlag("inRange = ", inRange, "CallLogDbHelper");
        return inRange;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // phonenumber is the primary key, so the table holds at most one row per number and a
        // duplicate insert would conflict.
        db.execSQL("CREATE TABLE tbl_call_log (phonenumber TEXT PRIMARY KEY, shown_count INTEGER, time_stamp INTEGER, shown_on_aftercall INTEGER, call_log_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Also forces shown_count back to 1 for the matching row. When no row has this number, update
     * changes nothing and no row is created.
     */
    public void updateTimestamp(long newstamp, String phonenumber) {
        ContentValues cv = new ContentValues();
        cv.put("time_stamp", newstamp);
        cv.put("shown_count", 1);
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("tbl_call_log", cv, "phonenumber = ?", new String[]{String.valueOf(phonenumber)});
    }

    /**
     * True when the query returns one or more rows. A null cursor, or an exception while counting,
     * yields false. The cursor is closed in finally on both paths.
     */
    public final boolean phoneNumberExists(String number) {
        boolean exists;
        SQLiteDatabase db = getReadableDatabase();
        AppLogger.d("CallLogDbHelper", "Phonenumber = " + number);
        Cursor c = db.rawQuery("SELECT * FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(number)});
        if (c != null) {
            try {
                AppLogger.d("CallLogDbHelper", "cursor count = " + c.getCount());
                exists = c.getCount() >= 1;
            } catch (Exception e) {
                e.printStackTrace();
                exists = false;
            } finally {
                c.close();
            }
        } else {
            exists = false;
        }
        ViewInflater.logFlag("Number exists = ", exists, "CallLogDbHelper");
        return exists;
    }

    /**
     * Reads shown_count from the first matching row. Returns 0 when no row matches or the read
     * throws, and the cursor is closed either way.
     */
    public final int getShownCount(String number) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT shown_count FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(number)});
        int shown_count_column_index = c.getColumnIndex("shown_count");

        int count = 0;
        try {
            if (c.moveToFirst()) {
                count = c.getInt(shown_count_column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return count;

    }

    /**
     * Reads the stored time_stamp for the number, using 0 for a missing row, a null cursor or a
     * read error. Subtracts it from newdateLong and returns true only for a positive difference of
     * at least 24 whole hours. Example: a difference of 86,400,000 ms gives 24 and returns true,
     * while 86,399,999 gives 23 and returns false. Because a missing row counts as stamp 0, any
     * newdateLong of at least 86,400,000 returns true for an unknown number.
     */
    public final boolean isOlderThanOneDay(long newdateLong, String number) {
        SQLiteDatabase db = getWritableDatabase();
        long timeStamp;
        Cursor c = db.rawQuery("SELECT time_stamp FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(number)});

        if (c != null) {
            try {
                int timeStampColumnIndex = c.getColumnIndex("time_stamp");
                if (c.moveToFirst()) {
                    timeStamp = c.getLong(timeStampColumnIndex);
                } else {
                    timeStamp = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                timeStamp = 0;
            } finally {
                c.close();
            }
        } else {
            timeStamp = 0;
        }

        c.close();
        AppLogger.d("CallLogDbHelper", "STAMP newdate  = " + newdateLong);
        BuilderLogger.appendAndLog(new StringBuilder().append("STAMP currentDate  = "), (int) timeStamp, "CallLogDbHelper");

        long diff = newdateLong - timeStamp;
        ValueLogger.logValue("Diff = ", (int) diff, "CallLogDbHelper");
        // A zero or negative difference, meaning the stored stamp equals or follows newdateLong,
        // skips this block and returns false.
        if (diff > 0) {
            long minutes = diff / (1000 * 60);
            AppLogger.d("CallLogDbHelper", "minutes = " + minutes);
            int hours = (int) (diff / (1000 * 60 * 60));
            ValueLogger.logValue("hours = ", hours, "CallLogDbHelper");
            if (hours >= 24) {
                return true;
            }

        }

        return false;
    }
}
