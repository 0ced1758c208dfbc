// Stand-in for the Calldorado SDK's class com.calldorado.blocking.BlockedNumbersAdapter (not served here).
package com.calldorado.blocking;

import android.view.View;

import com.calldorado.blocking.data_models.BlockObject;

import java.util.ArrayList;
import java.util.List;

/** The list of blocked numbers. */
public class BlockedNumbersAdapter {
    private final List<BlockObject> items = new ArrayList<>();

    /** A row's remove button was clicked: the number leaves the list. */
    public static void c(BlockedNumbersAdapter adapter, BlockObject item, View view) {
        adapter.items.remove(item);
    }
}
