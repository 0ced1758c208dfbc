// Stand-in for the InMobi SDK's class com.inmobi.unifiedId.InMobiUserDataModel (not served here).
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
