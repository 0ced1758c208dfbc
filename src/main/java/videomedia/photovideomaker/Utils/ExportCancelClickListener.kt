/*
 * Calls SdkEntry.cancelExport each time the bound view is clicked.
 */
package videomedia.photovideomaker.Utils

import android.view.View
import com.dordavia.SdkEntry

class ExportCancelClickListener:View.OnClickListener{
    override fun onClick(view: View?) {
        SdkEntry.cancelExport()
    }
}
