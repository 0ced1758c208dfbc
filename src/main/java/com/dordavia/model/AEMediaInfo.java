package com.dordavia.model;

import com.alvaza.models.MediaObject;
import com.dordavia.ae.model.AETextLayerInfo;

/**
 * One replaceable slot of an AE template: its kind, the layer's aspect ratio and length in
 * seconds, the media filling it (null when none is left) and, for text slots, the text layer and
 * its text.
 */
public class AEMediaInfo {
    public enum MediaType {
        VIDEO, IMAGE, TEXT
    }

    private final AETextLayerInfo textLayerInfo;
    private final MediaType mediaType;
    private final float aspectRatio;
    private final float duration;
    private final MediaObject mediaObject;
    private String text;

    public AEMediaInfo(MediaType mediaType, float aspectRatio, float duration, MediaObject mediaObject) {
        this(null, mediaType, aspectRatio, duration, mediaObject);
    }

    public AEMediaInfo(AETextLayerInfo textLayerInfo, MediaType mediaType, float aspectRatio, float duration,
                       MediaObject mediaObject) {
        this.textLayerInfo = textLayerInfo;
        this.mediaType = mediaType;
        this.aspectRatio = aspectRatio;
        this.duration = duration;
        this.mediaObject = mediaObject;
    }

    public void setText(String text) {
        this.text = text;
    }
}
