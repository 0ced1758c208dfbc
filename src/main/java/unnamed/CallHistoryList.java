package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Class for storing call items in a local list through the "unanswered_calls_linked_list" Shared Preference
 */
public class CallHistoryList {
    /**
     * Items end with "_;@" and their fields are split by "_,@". Fields in order: id, phone number,
     * timestamp, amount, ad shown, show 7 digit number.
     */
    public static CallHistoryList instance;
    public Context context;
    public String data;


    public CallHistoryList(Context newContext) {
        context = newContext;
        data = PreferenceManager.getDefaultSharedPreferences(newContext).getString("unanswered_calls_linked_list", "");
        AppLogger.d("A_p", "StringLinkedList: " + data);

        // A list saved with nothing but one separator counts as empty; sorting an empty list
        // writes exactly that.
        if (TextUtils.equals("_;@", data)) {
            data = "";
        }
    }

    public static String getField(CallHistoryList callHistoryList, String item, int fieldPos) {
        AppLogger.d("A_p", "getFieldValue");
        String[] atFields = item.split("_,@");
        return atFields[fieldPos];

    }

    /**
     * @param newContext The Context used for SharedPreferences
     * @return A new instance of this class, or null when the context is null
     */
    public static CallHistoryList getInstance(Context newContext) {
        // Every call replaces the instance with a fresh read of the preference. A null context
        // leaves the instance null.
        if (instance != null) {
            instance = null;
        }
        if (newContext != null) {
            synchronized (CallHistoryList.class) {
                instance = new CallHistoryList(newContext);
            }
        }
        return instance;
    }

    /**
     * Create a new item to be inserted into the list
     *
     * @param callerId         Stored as the item's first field, which identifies the item
     * @param phoneNumber      Stored as the item's second field
     * @param timestamp        The timestamp of the call
     * @param adShown          Stored as the item's fifth field
     * @param show7DigitNumber Stored as the item's sixth field
     * @return One full item string that can be inserted into the unanswered calls list
     */
    public static String buildItem(String callerId, String phoneNumber, long timestamp, boolean adShown, boolean show7DigitNumber) {
        AppLogger.d("A_p", "getNewItemString");
        return new StringBuilder()
                .append(callerId)
                .append("_,@")
                .append(phoneNumber)
                .append("_,@")
                .append(timestamp)
                .append("_,@")
                .append(1)
                .append("_,@")
                .append(adShown)
                .append("_,@")
                .append(show7DigitNumber)
                .append("_;@")
                .toString();
    }

    /**
     * Retrieve a certain field in an item inside the list
     *
     * @param pos   The position in the list
     * @param field The field position
     * @return The field's value
     */
    public final String getFieldForPosition(int pos, int field) {
        // split drops the trailing empty piece left by the final separator.
        String[] items = data.split("_;@");
        String[] fields = items[pos].split("_,@");
        AppLogger.d("A_p", "getFieldForPosition " + items.length + ", " + fields.length);

        return fields[field];
    }


    /**
     * Adds to the amount of times we've encountered a certain phone number
     *
     * @param number The phone number used as ID
     */
    public final void addToAmount(String number) {
        AppLogger.d("A_p", "addToAmount " + number);
        int index = 0;
        while (true) {
            AppLogger.d("A_p", "numberOfItems");
            int numberOfItems = 0;
            // Splitting an empty string yields one empty item, so empty data is checked first.
            if (!data.isEmpty()) {
                try {
                    numberOfItems = data.split("_;@").length;
                } catch (Exception e) {
                    AppLogger.d("A_p", "numberOfItems: " + e);
                    numberOfItems = 0;
                }
            }
            if (index >= numberOfItems) {
                index = -1;
                break;
            }
            // Matches against field 0, not the phone number field.
            if (getFieldForPosition(index, 0).equals(number)) {
                break;
            }
            index++;
        }

        if (index == -1) {
            AppLogger.d("A_p", "addToAmount: could not find the item");
            return;
        }

        int amount = Integer.valueOf(getFieldForPosition(index, 3));
        // Rewrites the timestamp and amount together by text replacement; every identical pair in
        // the list is replaced. Changes stay in memory until save().
        String oldData = getFieldForPosition(index, 2) + "_,@" + String.valueOf(amount);

        String newData = String.valueOf(System.currentTimeMillis()) + "_,@" + String.valueOf(amount + 1);

        data = data.replace(oldData, newData);
    }

    /**
     * Clearing the first item of the list
     */
    public final void clearFirst() {
        try {
            AppLogger.d("A_p", "clearFirst");
            if (data.isEmpty()) {
                return;
            }
            String[] items = data.split("_;@");

            // replace removes every identical copy of the first item, not just one.
            if (data.contains(items[0] + "_;@"))
                data = data.replace(items[0] + "_;@", "");

            save();
        } catch (Exception e) {
            data = "";
            save();
            AppLogger.d("A_p", "clearFirst: " + e);
        }
    }

    /**
     * Sorts the unanswered calls list descending by amount, and by timestamp
     * when the amounts are equal
     */
    public final void sortList() {
        AppLogger.d("A_p", "sortList");
        String[] items = data.split("_;@");
        // Parse failures are not caught here and leave data unchanged.
        Arrays.sort(items, new Comparator<String>() {
            @Override
            public final int compare(String a, String b) {
                long aTimestamp = Long.parseLong(getField(CallHistoryList.this, a, 2));

                long bTimestamp = Long.parseLong(getField(CallHistoryList.this, b, 2));

                int aAmount = Integer.parseInt(getField(CallHistoryList.this, a, 3));

                int bAmount = Integer.parseInt(getField(CallHistoryList.this, b, 3));

                // less than
                if (aAmount < bAmount) {
                    return 1;
                } else if (aAmount > bAmount) {
                    return -1;
                } else if (aTimestamp < bTimestamp) {
                    return 1;
                } else if (aTimestamp > bTimestamp) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        data = "";

        for (String item : items) {
            data += item + "_;@";
        }
        save();
    }

    /**
     * Return the first call info in the list that is recent and not the same phone number.
     * Items before it are removed; the returned item is NOT removed
     *
     * @param currentCallsPhone The phone number of the current call
     * @return Null or the information about the next call that will appear
     */
    public final String[] getNextCall(String currentCallsPhone) {
        try {
            AppLogger.d("A_p", "getNextCall: " + data);

            // Traversing through the unanswered calls list to find a call that is:
            // Not the same phone number as currently active call
            // Within 24 hours
            while (!data.isEmpty()) {
                // An item with fewer than six fields throws, which wipes the whole list below.
                String[] callerInfo = new String[]{getFieldForPosition(0, 0), getFieldForPosition(0, 1), getFieldForPosition(0, 2), getFieldForPosition(0, 3), getFieldForPosition(0, 4), getFieldForPosition(0, 5)};
                // Items older than a day, or whose field 0 equals the current number, are removed
                // and saved one at a time.
                if (System.currentTimeMillis() - Long.parseLong(callerInfo[2]) < DateUtils.DAY_IN_MILLIS && !TextUtils.equals(currentCallsPhone, callerInfo[0])) {
                    return callerInfo;
                } else {
                    clearFirst();
                }

            }

        } catch (Exception e) {
            AppLogger.d("A_p", "getNextCall: " + e);
            data = "";

            save();
        }
        return null;
    }

    public final void save() {
        AppLogger.d("A_p", "updateChanges");
        // apply() writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unanswered_calls_linked_list", data).apply();
        AppLogger.d("A_p", "StringLinkedList: " + data);
    }
}
