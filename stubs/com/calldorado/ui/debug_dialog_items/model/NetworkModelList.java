// Stand-in for the Calldorado SDK's class com.calldorado.ui.debug_dialog_items.model.NetworkModelList (not served here).
package com.calldorado.ui.debug_dialog_items.model;

import java.util.ArrayList;

public class NetworkModelList extends ArrayList<NetworkModel> {
}
