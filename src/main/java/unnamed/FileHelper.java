package unnamed;

import java.io.File;

/** File checks the app's screens share. */
public final class FileHelper {
    private FileHelper() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
