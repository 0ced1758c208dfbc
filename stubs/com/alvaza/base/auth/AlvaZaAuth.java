// Stand-in for the engine's licence check com.alvaza.base.auth.AlvaZaAuth (not in the tree): like a licence server with no key, it refuses every export.
package com.alvaza.base.auth;

public final class AlvaZaAuth {
    /** The refusal code, the same as BaseVirtual.WHAT_CODE_AUTH_FAILED. */
    private static final int NOT_LICENSED = -401;

    private AlvaZaAuth() {
    }

    /** Editor licence: refused. */
    public static int enableEditorBase() {
        return NOT_LICENSED;
    }

    /** Advanced-effects licence: refused. */
    public static int enablePEAdv() {
        return NOT_LICENSED;
    }

    /** Asks the licence server for an export; with no key there is nothing to ask with. */
    public static void checkExport() {
    }

    public static boolean exportEnable() {
        return false;
    }

    public static String exportFailedMsg() {
        return "No licence key: export is not authorised.";
    }
}
