package com.alvaza.recorder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recorder's mapping of native error codes to app results and messages. */
@RunWith(RobolectricTestRunner.class)
public class NativeErrorInfoTest {

    @Test
    public void aNativeCodeWithItsSourceLineMapsToTheAppResultAndMessage() {
        // The core returns -(line << 16 | error number): error 4 raised at line 12.
        NativeErrorInfo info = NativeErrorInfo.fromCode(-((12 << 16) | 4));

        assertEquals(-11, info.appResult);
        assertEquals("Open video encoder failed", info.errorInfo);
    }
}
