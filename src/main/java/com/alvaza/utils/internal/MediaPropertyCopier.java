/*
 * Copies a media's repeat, flip and speed onto its picture object. A video object also takes the
 * pitch-hold flag, the speed curve and the software-decoder flag, while any other picture gets the
 * plain speed only.
 */
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.MediaObject;

/** Copies a media's play settings onto a picture object made for it. */
final class MediaPropertyCopier {
    private MediaPropertyCopier() {
    }

    static void copy(ImageObject image, MediaObject media) {
        image.setRepeat(media.isEnableRepeat());
        image.setFlip(FlipUtils.toValue(media.getFlipType()));
        if (image instanceof VideoObject) {
            VideoObject video = (VideoObject) image;
            video.setSpeed(media.getSpeed(), media.getSpeedHoldPitch());
            video.setSpeedCurve(media.getSpeedCurvePoints());
            video.setForceSWDecoder(media.isForceSWDecoder());
        } else {
            image.setSpeed(media.getSpeed());
        }
    }
}
