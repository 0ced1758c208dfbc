/*
 * Holds the settings of one theme effect layer and turns them into a timeline effect object.
 * Setters fill the fields, then ThemeInfo.toMediaObjects calls buildPaddedMedia or buildMedia once
 * per effect, passing the owning theme; the two differ in frame file naming and in a few branches.
 * filter and filterType, compared case-insensitively, choose the branch: PNG frame sequences
 * become an SEO, while screen, chroma, acv and mask layers become a BlendVisualM. Unusable input
 * gives null, which the caller logs. Building can rewrite duration and beginTime, so later calls
 * see the changed values.
 */
package com.alvaza.models.theme;

import android.graphics.BitmapFactory;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.SEO;

import java.io.File;
import java.util.Locale;

import unnamed.ApiParamHelper;

class ClipHelper {
    /**
     * Length of the effect on the timeline; zero means unset for frame sequences, which then
     * derive it from frameCount.
     */
    private int duration;
    private String path;
    private String maskPath;
    private String filter;
    /**
     * Start of the effect on the timeline, in the same unit as duration.
     */
    private int beginTime;
    /**
     * Trim bounds are applied to video and mask sources only when trimEnd is greater than
     * trimStart, so a zero pair leaves the source untrimmed.
     */
    private int trimStart;
    private int trimEnd;
    /**
     * Number of numbered PNG frames expected under path; frame sequences need at least one,
     * single-image blends exactly one.
     */
    private int frameCount;
    /**
     * File name stem that comes before the frame number of each PNG.
     */
    private String prefix;
    /**
     * Key colour, passed only to chroma blends.
     */
    private int chromaColor = 0xFF00FF00;
    private boolean flipped;
    private String filterType;
    /**
     * Frame indexes for sequence playback; -1 means unset, and endIndex is used only together with
     * a non-negative startIndex.
     */
    private int startIndex = -1;
    private int endIndex = -1;
    /**
     * When set, frame sequences start at index 0 and ignore startIndex and endIndex.
     */
    private boolean reverse;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // Labels use their own field names, and only some fields are printed: prefix, frameCount,
        // the flags and the indexes are left out.
        StringBuilder sb = ApiParamHelper.newBuilder("ThemeEffectInfo{");
        sb.append(", Hash=").append(hashCode());
        sb.append(", mChromaColor=").append(chromaColor);
        sb.append(", mTrimStart=").append(trimStart);
        sb.append(", mTrimEnd=").append(trimEnd);
        sb.append(", filter='").append(filter).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", maskPath='").append(maskPath).append('\'');
        sb.append(", begintime=").append(beginTime);
        sb.append(", duration=").append(duration);
        sb.append(", filterType='").append(filterType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setChromaColor(int chromaColor) {
        this.chromaColor = chromaColor;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    /**
     * Returns 1 only for the built-in gray filter: filterType BUILDIN with filter Gray gives 1,
     * and any other pairing, including null values, gives 0.
     */
    public int getGrayFlag() {
        return "buildin".equalsIgnoreCase(filterType)
                && "gray".equalsIgnoreCase(filter) ? 1 : 0;
    }


    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Both bounds are stored as given; they are only checked when building, where trimEnd must
     * exceed trimStart.
     */
    public void setTrim(int trimStart, int trimEnd) {
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Builds the effect with zero-padded frame names, so prefix f and frame 7 give f00007.png.
     * Unlike buildMedia it also handles the mask filter, and for video blends it always picks the
     * end time from reverse. Returns null when no branch matches or the source fails its checks.
     */
    public BaseEffect buildPaddedMedia(ThemeInfo themeInfo) {
        // A png filter, or an image type whose filter is neither screen nor chroma, is treated as
        // a numbered frame sequence.
        if ("png".equalsIgnoreCase(getFilter())
                || ("image".equalsIgnoreCase(filterType) && !"screen".equalsIgnoreCase(getFilter())
                && !"chroma".equalsIgnoreCase(getFilter()))) {
            // Only frame 0 is probed; the later frames are not checked here.
            File checkFile = new File(path,
                    String.format(Locale.US, "%s%05d.png", prefix, 0));
            if (!checkFile.exists() || frameCount <= 0) return null;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Reads only the image size without decoding pixels; a missing or unreadable file
            // leaves outWidth and outHeight non-positive, so the next check returns null.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(checkFile.getAbsolutePath(), opt);
            if (opt.outWidth <= 0 || opt.outHeight <= 0) return null;
            // Defaults to 100 per frame and writes the result back to the field, so later builds
            // reuse it: 25 frames give 2500.
            if (duration == 0) {
                duration = frameCount * 100;
            }
            // Integer division spreads the frames evenly and drops the remainder: duration 1000
            // over 3 frames gives interval 333 and frame times 0, 333 and 666. frameCount is
            // positive here, so this never divides by zero.
            long interval = duration / frameCount;
            SEO so = new SEO(opt.outWidth, opt.outHeight);
            final int beginTime2 = Math.max(themeInfo.getWidth(), this.beginTime);
            so.setTimelineRange(beginTime2, beginTime2 + duration);
            // Frame i is added at time i times interval, without checking that its file exists.
            for (int i = 0; i < frameCount; i++) {
                so.addFrame(i * interval, new File(path,
                        String.format(Locale.US, "%s%05d.png",
                                prefix, i)).getAbsolutePath());
            }
            so.setDuration(duration);
            // Reverse playback starts from frame 0; otherwise a non-negative startIndex sets the
            // first frame, and endIndex, if also set, the last. Both cases replace the end time
            // set above.
            if (reverse) {
                so.setTimelineRange(beginTime2, -themeInfo.getHeight());
                so.setStartIndex(0);
            } else if (startIndex >= 0) {
                so.setStartIndex(startIndex);
                so.setTimelineRange(beginTime2, -themeInfo.getHeight());
                if (endIndex >= 0) {
                    so.setEndIndex(endIndex);
                }
            }
            return so;
        } else if ("screen".equalsIgnoreCase(getFilter())
                || "chroma".equalsIgnoreCase(getFilter())) {
            // Video sources are probed through the editor, and the returned value d is used as the
            // source length; a non-positive d skips the effect and falls through to null.
            if ("video".equalsIgnoreCase(filterType)) {
                MediaInfo mi = new MediaInfo();
                int d = EnhanceVideoEditor.getMediaInfo(path, mi, null);
                if (d > 0) {
                    BlendVisualM bvm;
                    // Chroma uses the constructor with the extra argument and then sets the key
                    // colour; screen uses the four-argument form.
                    if ("chroma".equalsIgnoreCase(getFilter())) {
                        bvm = new BlendVisualM(path, d, mi.getWidth(), mi.getHeight(), 8);
                        bvm.setChromaColor(chromaColor);
                    } else {
                        bvm = new BlendVisualM(path, d, mi.getWidth(), mi.getHeight());
                    }
                    if (trimEnd > trimStart) {
                        bvm.setTrimRange(trimStart, trimEnd);
                    }
                    bvm.setFlipped(flipped);
                    // The blend lasts at least as long as the source: with duration 0 and d 4000
                    // the value is 4000.
                    bvm.setDuration(Math.max(duration, d));
                    // This holds only when duration is negative or the sum overflows; beginTime is
                    // then reset to 0 on the field itself.
                    if (this.beginTime > this.beginTime + this.duration) {
                        this.beginTime = 0;
                    }
                    bvm.setTimelineRange(this.beginTime, reverse ? -themeInfo.getHeight() : this.beginTime + this.duration);
                    return bvm;
                }
            } else if ("image".equalsIgnoreCase(filterType)) {
                File checkFile = new File(path,
                        String.format(Locale.US, "%s%05d.png", prefix, 0));
                // Single-image blends need exactly one frame: frameCount 2 returns null even when
                // frame 0 exists.
                if (!checkFile.exists() || frameCount != 1) return null;
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(checkFile.getAbsolutePath(), opt);
                if (opt.outWidth <= 0 || opt.outHeight <= 0) return null;

                String imagePath = new File(path, String.format(Locale.US,
                        "%s%05d.png", prefix, 0)).getAbsolutePath();
                BlendVisualM bvm;
                if ("chroma".equalsIgnoreCase(getFilter())) {
                    // The blend length is raised to at least 1, while the timeline below still
                    // uses the raw duration.
                    bvm = new BlendVisualM(imagePath, Math.max(duration, 1),
                            opt.outWidth, opt.outHeight, 8);
                    bvm.setChromaColor(chromaColor);
                } else {
                    bvm = new BlendVisualM(imagePath, Math.max(duration, 1), opt.outWidth, opt.outHeight);
                }
                bvm.setTimelineRange(beginTime, reverse ? -themeInfo.getHeight() : beginTime + duration);
                return bvm;
            }
        } else if ("acv".equalsIgnoreCase(getFilter()) && getDuration() > 0) {
            BlendVisualM bvm = new BlendVisualM(path, getDuration(), 0, 0, 65536, null);
            bvm.setTimelineRange(beginTime, beginTime + getDuration());
            return bvm;
        } else if ("mask".equalsIgnoreCase(getFilter())) {
            MediaInfo mi = new MediaInfo();
            int d = EnhanceVideoEditor.getMediaInfo(path, mi, null);
            if (d > 0) {
                BlendVisualM bvm;
                bvm = new BlendVisualM(path, d, mi.getWidth(), mi.getHeight(), 4, maskPath);
                bvm.setFlipped(flipped);
                bvm.setDuration(Math.max(duration, d));
                if (trimEnd > trimStart) {
                    bvm.setTrimRange(trimStart, trimEnd);
                }
                // A forward mask whose end falls before its start is dropped: beginTime 3000 with
                // duration -1000 gives an end of 2000 and returns null.
                int endtime = reverse ? -themeInfo.getHeight() : beginTime + duration;
                if (!reverse && beginTime > endtime) {
                    return null;
                }
                bvm.setTimelineRange(beginTime, endtime);
                return bvm;
            }
        }
        return null;
    }

    /**
     * Same flow as buildPaddedMedia, but frame files are not padded, so prefix f and frame 7 give
     * f7.png. It has no mask branch, and its video and image blends use beginTime plus duration
     * whenever duration is positive, consulting reverse only when duration is zero or less.
     */
    public BaseEffect buildMedia(ThemeInfo themeInfo) {
        if ("png".equalsIgnoreCase(getFilter())
                || ("image".equalsIgnoreCase(filterType) && !"screen".equalsIgnoreCase(getFilter())
                && !"chroma".equalsIgnoreCase(getFilter()))) {
            // Frame 0 is the prefix followed by 0, for example f0.png.
            File checkFile = new File(path, String.format(Locale.US, "%s%d.png", prefix, 0));
            if (!checkFile.exists() || frameCount <= 0) {
                return null;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(checkFile.getAbsolutePath(), opt);
            if (opt.outWidth <= 0 || opt.outHeight <= 0) {
                return null;
            }

            // As in the padded builder, an unset duration becomes 100 per frame and is stored
            // back.
            if (duration == 0) {
                duration = frameCount * 100;
            }
            long interval = duration / frameCount;
            SEO so = new SEO(opt.outWidth, opt.outHeight);
            final int beginTime2 = Math.max(themeInfo.getWidth(), this.beginTime);
            so.setTimelineRange(beginTime2, beginTime2 + duration);
            for (int i = 0; i < frameCount; i++) {
                so.addFrame(i * interval, new File(path,
                        String.format(Locale.US, "%s%d.png", prefix, i)).getAbsolutePath());
            }
            so.setDuration(duration);

            if (reverse) {
                so.setTimelineRange(beginTime2, -themeInfo.getHeight());
                so.setStartIndex(0);
            } else if (startIndex >= 0) {
                so.setStartIndex(startIndex);
                so.setTimelineRange(beginTime2, -themeInfo.getHeight());
                if (endIndex >= 0) {
                    so.setEndIndex(endIndex);
                }
            }
            return so;
        } else if ("screen".equalsIgnoreCase(getFilter())
                || "chroma".equalsIgnoreCase(getFilter())) {
            if ("video".equalsIgnoreCase(filterType)) {
                MediaInfo mi = new MediaInfo();
                int d = EnhanceVideoEditor.getMediaInfo(path, mi, null);
                if (d > 0) {
                    BlendVisualM bvm;
                    if ("chroma".equalsIgnoreCase(getFilter())) {
                        bvm = new BlendVisualM(path, d, mi.getWidth(), mi.getHeight(), 8);
                        bvm.setChromaColor(chromaColor);
                    } else {
                        bvm = new BlendVisualM(path, d, mi.getWidth(), mi.getHeight());
                    }
                    bvm.setFlipped(flipped);

                    bvm.setDuration(Math.max(duration, d));
                    if (trimEnd > trimStart) {
                        bvm.setTrimRange(trimStart, trimEnd);
                    }
                    // A positive duration fixes the end at beginTime plus duration whatever
                    // reverse says: begin 1000 with duration 2000 ends at 3000.
                    if (duration > 0) {
                        bvm.setTimelineRange(beginTime, beginTime + duration);
                    } else {
                        bvm.setTimelineRange(beginTime, reverse ? -themeInfo.getHeight() : beginTime + duration);
                    }
                    return bvm;
                }
            } else if ("image".equalsIgnoreCase(filterType)) {
                File checkFile = new File(path, String.format(Locale.US, "%s%d.png", prefix, 0));
                // Exactly one frame is required, as in the padded builder.
                if (!checkFile.exists() || frameCount != 1) {
                    return null;
                }
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(checkFile.getAbsolutePath(), opt);
                if (opt.outWidth <= 0 || opt.outHeight <= 0) {
                    return null;
                }
                String imagePath = new File(path,
                        String.format(Locale.US, "%s%d.png", prefix, 0)).getAbsolutePath();
                BlendVisualM bvm;
                if ("chroma".equalsIgnoreCase(getFilter())) {
                    bvm = new BlendVisualM(imagePath, Math.max(duration, 1),
                            opt.outWidth, opt.outHeight, 8);
                    bvm.setChromaColor(chromaColor);
                } else {
                    bvm = new BlendVisualM(imagePath, Math.max(duration, 1),
                            opt.outWidth, opt.outHeight);
                }
                if (duration > 0) {
                    bvm.setTimelineRange(beginTime, duration + beginTime);
                } else {
                    bvm.setTimelineRange(beginTime, reverse ? -themeInfo.getHeight() : beginTime
                            + duration);
                }
                return bvm;
            }
        } else if ("acv".equalsIgnoreCase(getFilter()) && getDuration() > 0) {
            BlendVisualM bvm = new BlendVisualM(path, getDuration(), 0, 0, 65536, null);
            bvm.setTimelineRange(beginTime, beginTime + getDuration());
            return bvm;
        }
        return null;
    }
}
