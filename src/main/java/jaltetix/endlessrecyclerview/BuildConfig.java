package jaltetix.endlessrecyclerview;

public final class BuildConfig {
}
