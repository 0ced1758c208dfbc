/*
 * File name filter whose type picks the test: types 0 to 5 defer to static methods of the
 * instrumentation and crash report classes, and any other type matches by name suffix alone.
 */
package unnamed

import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.io.FilenameFilter

class MultiFileFilter : FilenameFilter {
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * The suffix check is case sensitive and ignores the directory: "clip.mp4" passes, "clip.MP4"
     * does not.
     */
    override fun accept(file: File, str: String): Boolean {
        return when (this.type) {
            0 -> InstrumentUtility.c(file, str)
            1 -> InstrumentUtility.b(file, str)
            2 -> InstrumentUtility.a(file, str)
            3 -> ErrorReportHandler.c(file, str)
            4 -> CrashlyticsReportPersistence.b(file, str)
            5 -> CrashlyticsReportPersistence.d(file, str)
            // Accepts video files only.
            else -> str.endsWith(".mp4") || str.endsWith(".avi")
        }
    }
}
