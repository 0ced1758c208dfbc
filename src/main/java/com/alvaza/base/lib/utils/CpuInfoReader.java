/*
 * Reports whether the device's preferred native ABI, the first entry of Build.SUPPORTED_ABIS, is
 * an x86 one.
 */
package com.alvaza.base.lib.utils;

import android.os.Build;

/** Which native ABI the device runs. */
public final class CpuInfoReader {
    private CpuInfoReader() {
    }

    public static boolean isX86CPU() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 && abis[0].startsWith("x86");
    }
}
