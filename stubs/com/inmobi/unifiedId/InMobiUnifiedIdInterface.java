// Stand-in for the InMobi SDK's interface com.inmobi.unifiedId.InMobiUnifiedIdInterface (not served here).
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject response, Error error);
}
