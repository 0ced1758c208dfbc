/*
 * Collects absolute paths of matching files from one subfolder of the fixed DCIM directory. If the
 * directory, the subfolder or any matching file is missing, it prints a message to standard output
 * and returns an empty array instead of throwing. Callers therefore get either every matching path
 * or nothing.
 */
package videomedia.photovideomaker.Utils.util

import java.io.File
import unnamed.DirectoryNameFilter
import unnamed.MultiFileFilter

object GetCreatedVideos {
    fun getCreatedVideoPaths(): Array<String> {
        val parentFolderPath = "/storage/emulated/0/DCIM" // Adjust the path as needed

        val parentFolder = File(parentFolderPath)

        if (parentFolder.exists() && parentFolder.isDirectory) {
            val subfolders = parentFolder.listFiles(DirectoryNameFilter())
            // listFiles returns null on an I/O error and gives no guaranteed order, so when
            // several subfolders match, the one picked can vary.
            val targetFolder = subfolders?.firstOrNull()

            if (targetFolder != null && targetFolder.isDirectory) {
                val videoFiles =
                    targetFolder.listFiles(MultiFileFilter(6))
                if (videoFiles != null && videoFiles.isNotEmpty()) {
                    val videoFilePaths = Array(videoFiles.size) { "" }
                    for (i in videoFiles.indices) {
                        videoFilePaths[i] = videoFiles[i].absolutePath
                    }
                    return videoFilePaths
                } else {
                    println("No video files available in the folder.")
                }
            } else {
                println("Target folder does not exist or is not a directory.")
            }
        } else {
            println("Parent folder does not exist or is not a directory.")
        }
        return emptyArray()
    }
}
