/*
 * Subclasses FileProvider without change and adds no behaviour of its own.
 */
package videomedia.photovideomaker.provider;

import androidx.core.content.FileProvider;

public final class Provider extends FileProvider {
}
