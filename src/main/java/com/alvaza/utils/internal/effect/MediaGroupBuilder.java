/*
 * Builds the render group tree for one media item. The media is bound as an image or video filling
 * a canvas-sized rect. Unmuted videos with audio get their mixing set and are appended to the
 * caller's audioObjects. With a child group enabled, the image and any crop image go into that
 * group. That group, or else the bare image, is then added to the scene's group or to a new group
 * spanning the media's timeline. The result is stored on the media's internal object.
 */
package com.alvaza.utils.internal.effect;

import android.graphics.Rect;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.AudioBinder;
import com.alvaza.utils.internal.CollectionUtils;
import com.alvaza.utils.internal.FlipUtils;
import com.alvaza.utils.internal.MediaImageBinder;
import com.alvaza.utils.internal.keyframe.MediaResult;

import java.util.List;

public class MediaGroupBuilder {

	public static MGroup buildGroup(MediaObject media,List<VideoObject> audioObjects,
			EnhanceVideoEditor.EditorCanvas size, MusicParams config) {
		ImageObject image;
		Rect rect = new Rect(0, 0, size.width, size.height);
		Rect dest = new Rect(rect);

		image = MediaImageBinder.bindMediaImage(false, media, rect, dest,
				1, false);
		boolean hasAnimGroup = false;
		List<AnimationGroup> list = media.getAnimGroupList();
		if (null != list && list.size() > 0)
			hasAnimGroup = true;

		if (media.isHasAudio() &&image instanceof VideoObject) {
			VideoObject video = (VideoObject) image;
			// A muted video keeps mode 2 or 0 according to isIndependentMixFactor. An unmuted one
			// is reset to 2 below, so independent false and unmuted still ends at 2.
			video.setAudioMixMode(media
					.isIndependentMixFactor() ? 2
					: 0);

			video.setAudioMute(media.isAudioMute());
			if (!media.isAudioMute()) {
				video.setAudioMixMode(2);
				AudioBinder.bindAudio(video, media, config);
				video.setMixFactor(media.getMixFactor());
				video.setAudioFade(MiscUtils.s2ms(media.getAudioFadeIn()),
						MiscUtils.s2ms(media.getAudioFadeOut()));
				audioObjects.add(video);
			}
		}
		ImageObject cropImage = media.getInternalObj().getCropImage();
		// A crop image turns the child group on.
		if (cropImage != null)
			media.enableChildGroup(true);
		if (hasAnimGroup) {
			image.setAdjustMode(0);
			image.setRects(new Rect(dest), new Rect(dest));
		}
		// Adding 0.0f forces float division, so 1920 by 1080 gives about 1.78 rather than 1.
		float r = size.width / (size.height + 0.0f);
		MGroup group = null;
		MediaResult mediaResult;
		if (media.isChildGroupEnabled()) {
            group = new MGroup();
            group.setChildMode(true);
			group.setAspectRatio(r);
			mediaResult = MediaImageBinder.bindToGroup(media, group, image, rect,
					dest);
			group.addChild(image);
		} else {
			mediaResult = MediaImageBinder.bindToImage(media, image, rect,dest);
		}

		if (cropImage != null) {
            MediaImageBinder.copyImageState(image, cropImage, media.getHDR());
			group.addChild(cropImage);
			media.getInternalObj().setCropImage(cropImage);
			media.getInternalObj().applyCropImage();
			media.getInternalObj().syncCropImage();
		}
		// Cleared here and set again below only when a child group was built.
		media.setChildGroup(null);
		int from = MiscUtils.s2ms(media.getTimelineFrom());
		int to = MiscUtils.s2ms(media.getTimelineTo());

		//时间长度
		int duration = to - from;
		media.getInternalObj().setTimeline(media.getTimelineFrom(),
				media.getTimelineTo());
		if(null!=group){
			// With a child group, the last argument is true only when the media has no animation
			// groups.
			FlipUtils.applyAnimations(media, duration, group, mediaResult.getResult(),!hasAnimGroup);
		}else
		FlipUtils.applyAnimations(media, duration, image, mediaResult.getResult(),true);

		if (!mediaResult.getHasKeyFrame()) {
			if (null != group)
				CollectionUtils.applyStaticParams(media, group);
			else
				CollectionUtils.applyStaticParams(media, image);
		}
		media.getInternalObj().setHasKeyFrame(
				mediaResult.getHasKeyFrame());
		Scene scene = media.getInternalObj().getScene();
		MGroup result;
		// With a scene, the scene's own group is reused and only the child group's range is
		// trimmed to it. Otherwise a new group gets the canvas ratio and the from..to range.
		if (null != scene) {
			result = scene.getExtScene().getMGroup();
		} else {
			result = new MGroup();
            result.setAspectRatio(r);
            result.setTimelineRange(from, to);
		}
		if (null != group) {
			if(null!=scene) {
                applyTimeRange(result, media, group);
            }
			media.setChildGroup(group);
			result.addChild((VisualM) group);
		} else{
            result.addChild(image);
            if(cropImage!=null){
                result.addChild(cropImage);
            }
        }

		media.getInternalObj().setGroup(result);
		return result;
	}

	/**
	 * Turns the media's range into offsets from the parent group's start, clamped to the parent's
	 * length. For example, with a parent of 2000..10000 and s2ms giving 1500..12000: start is
	 * max(0, -500) = 0 and end is min(8000, 10000) = 8000. A negative from, or a from not below
	 * to, gives the full 0..8000.
	 */
	private static void applyTimeRange(MGroup result, MediaObject media,
			MGroup group) {
		int pre, after;
		pre = result.getTimelineStart();
		after = result.getTimelineEnd();
		if (media.getTimelineFrom() >= 0
				&& media.getTimelineFrom() < media.getTimelineTo()) {
			int startTime = Math.max(0, MiscUtils.s2ms(media.getTimelineFrom())
					- pre);
			int endTime = Math.min(after - pre,
					MiscUtils.s2ms(media.getTimelineTo()) - pre);
			group.setTimelineRange(startTime, endTime);
		} else
			group.setTimelineRange(0, after - pre);
	}
}
