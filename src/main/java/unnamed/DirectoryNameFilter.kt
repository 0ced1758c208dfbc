/*
 * Accepts only directories whose name equals one fixed folder name exactly, case included.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class DirectoryNameFilter() : FileFilter {
    val folderName: String = "Photo Video Maker with Music"

    override fun accept(file: File): Boolean {
        return file.isDirectory && file.name == folderName
    }
}
