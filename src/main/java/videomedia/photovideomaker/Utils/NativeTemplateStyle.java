/*
 * The Builder's constructor creates a NativeTemplateStyle and drops it; the builder keeps no
 * state.
 */
package videomedia.photovideomaker.Utils;

public class NativeTemplateStyle {

    public static class Builder {

        public Builder() {
            new NativeTemplateStyle();
        }
    }
}
