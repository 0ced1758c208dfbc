/*
 * Converts integer result codes from native code into NativeErrorInfo values that hold an
 * app-level result, a message and a source line. Large negative codes pack a line number and an
 * error number and are looked up in a fixed table. Any other code is passed through unchanged,
 * except that zero becomes -1.
 */
package com.alvaza.recorder;

import com.alvaza.utils.Log;

import java.util.Locale;

import unnamed.MessageUtils;

class NativeErrorInfo {

    /**
     * Maps each known native error number to the app result code; the same shared instances are
     * returned from fromCode.
     */
    private final static NativeErrorInfo[] errors = {
            new NativeErrorInfo(4, -11, "Open video encoder failed"),
            new NativeErrorInfo(5, -12, "Open audio encoder failed"),
            new NativeErrorInfo(6, -13, "Open video decoder failed"),
            new NativeErrorInfo(7, -14, "Open audio decoder failed"),
            new NativeErrorInfo(8, -15, "Video encode failed！"),
            new NativeErrorInfo(9, -16, "Audio encode failed"),
            new NativeErrorInfo(10, -17, "Video decode failed！"),
            new NativeErrorInfo(11, -18, "Audio decode failed"),
            new NativeErrorInfo(14, -19, "Invalid parameter"),//参数错误
            new NativeErrorInfo(10056, -201, "ImageReader invalid surface format"),
            new NativeErrorInfo(401, -401, "auth failed"),//授权失败
    };
    public final int nativeErrorNo;
    public final int appResult;
    public final String errorInfo;
    /**
     * Only set by fromCode for a packed code that is not in the table; table entries and plain
     * codes keep 0.
     */
    public final int errorLine;

    public NativeErrorInfo(int nativeErrorNo, int appResult, String errorInfo) {
        this(nativeErrorNo, appResult, errorInfo, 0);
    }

    public NativeErrorInfo(int nativeErrorNo, int appResult, String errorInfo, int errorLine) {
        this.nativeErrorNo = nativeErrorNo;
        this.appResult = appResult;
        this.errorInfo = errorInfo;
        this.errorLine = errorLine;
    }

    public static NativeErrorInfo fromCode(int nativeCode) {
        if (nativeCode < -65535) {
            int errorCode = -nativeCode;
            int line = errorCode >> 16;
            int no = errorCode & 0x0000ffff;
            for (int i = 0; i < errors.length; i++) {
                if (errors[i].nativeErrorNo == no) {
                    // The line is only logged here; the returned table entry still has errorLine
                    // 0.
                    Log.e("Recorder", String.format(Locale.getDefault(), "errorLine:%d,errorNo:%d,appResult:%d", line, errors[i].nativeErrorNo, errors[i].appResult));
                    return errors[i];
                }
            }
            // An unknown packed number is returned negated as both fields, with an empty message
            // and the decoded line.
            return new NativeErrorInfo(-no, -no, "", line);
        }
        // Zero is turned into -1, so the result never holds 0.
        if (nativeCode == 0)
            nativeCode = -1;
        return new NativeErrorInfo(nativeCode, nativeCode, null);
    }

    @Override
    public String toString() {
        return MessageUtils.append("NativeErrorInfo [nAppResult=").append(appResult)
                .append(", nNativeErrorNo=").append(nativeErrorNo).append(", strErrorInfo=")
                .append(errorInfo).append(", nNativeErrorLine=").append(errorLine).append("]").toString();
    }

}
