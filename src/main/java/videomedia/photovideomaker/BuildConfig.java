package videomedia.photovideomaker;

public final class BuildConfig {
}
