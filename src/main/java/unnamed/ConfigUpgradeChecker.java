package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.UpgradeUtil;

public class ConfigUpgradeChecker {

    /**
     * Requests a new config from the server when the server settings id differs from the client settings id,
     * or when the server changelist differs from the client changelist.
     */
    public static void checkForSend(Context context, String source) {
        Configs configs = CalldoradoApplication.eGh(context).Hom();
        AppLogger.d("eWi", "checkForSend cfg.getSSTID(): " + configs.u7X().ZxW()
                + ", cfg.getCSTID(): " + configs.u7X().gkD()
                + ", cfg.getSCLID(): " + configs.u7X().qxQ()
        );
        // The settings id check runs first; when the ids already differ, the changelist is not
        // compared and only one request goes out.
        if (configs.u7X().ZxW() != configs.u7X().gkD()) {
            AppLogger.d("eWi", "checkForSend server settings != client settings");
            UpgradeUtil.configRequest(context, source);
        } else {
            // Without a GDK() value the changelist cannot be compared, so no request is sent.
            if (configs.DjU().GDK() != null) {
                if (configs.u7X().qxQ() != configs.DjU().GDK().b) {
                    AppLogger.d("eWi", "checkForSend server changelist != client changelist");
                    UpgradeUtil.configRequest(context, source);
                }
            }
        }
    }

}
