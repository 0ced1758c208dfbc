/*
 * Holds one layer assignment in final fields that the private constructor sets once. The two
 * public constructors differ in whether a MediaObject is kept, and the media form takes its path
 * from that media.
 */
package com.alvaza.utils.internal;

import com.alvaza.models.MediaObject;
import com.alvaza.models.internal.LayerInfoImpl;

/**
 * What fills one template layer over a span of the template (seconds): a user media or a file,
 * for the layer with the given reference id.
 */
public class ClipTrack {
    private final float start;
    private final float end;
    private final String refId;
    private final MediaObject mediaObject;
    private final String path;
    private final LayerInfoImpl layer;

    public ClipTrack(float start, float end, String refId, MediaObject mediaObject, LayerInfoImpl layer) {
        // A null media gives a null path as well.
        this(start, end, refId, mediaObject, mediaObject == null ? null : mediaObject.getMediaPath(), layer);
    }

    /**
     * mediaObject stays null here, which tells file tracks apart from media tracks.
     */
    public ClipTrack(float start, float end, String refId, String path, LayerInfoImpl layer) {
        this(start, end, refId, null, path, layer);
    }

    /**
     * Both public constructors end here. Nothing is validated, so the caller must keep start and
     * end in order.
     */
    private ClipTrack(float start, float end, String refId, MediaObject mediaObject, String path, LayerInfoImpl layer) {
        this.start = start;
        this.end = end;
        this.refId = refId;
        this.mediaObject = mediaObject;
        this.path = path;
        this.layer = layer;
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    public String getRefId() {
        return refId;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public String getPath() {
        return path;
    }

    public LayerInfoImpl getLayer() {
        return layer;
    }
}
