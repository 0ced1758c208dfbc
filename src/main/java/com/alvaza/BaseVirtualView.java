/*
 * An abstract FrameLayout that stacks an EnhancePlaybackView, which does the rendering, under a
 * PreviewFrameLayout that holds a word layout for caption views. Display settings are forwarded to
 * that view, and media calls go to the scene binder in extVirtualView. The constructor starts the
 * SDK if needed, reads transparency and background from XML, registers a receiver for
 * custom-filter broadcasts, and builds the child views. extVirtualView is not assigned in this
 * class, so it must be set before build, addVisual, replaceVisual, reset or cleanUp, which all
 * dereference it.
 */
package com.alvaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InitializeException;
import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.SurfaceRenderer;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.VisualCustomFilter;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.internal.PlaybackListener;
import com.alvaza.pkt.R;
import com.alvaza.utils.Log;
import com.alvaza.utils.internal.BroadcastRegistry;
import com.alvaza.utils.internal.SdkInitializer;
import com.alvaza.utils.internal.editor.AbstractSceneBinder;

/**
 * Edit视窗基类
 **/
public abstract class BaseVirtualView<T extends AbstractSceneBinder>
		extends FrameLayout implements PlaybackListener {
	protected final static String TAG = "AlvaZa(BaseVirtualView)";
	/**
	 * seek精度，关键帧
	 */
	public static final int SEEK_OPTION_CLOSEST_SYNC = 0;
	/**
	 * seek精度，任意帧
	 */
	public static final int SEEK_OPTION_CLOSEST = 1;

    /**
     * 附加在其他seek精度上的标识
     */
    public static final int SEEK_OPTION_NONE_CHECK_DUPLICATE = 4;

	/**
	 * Scene binder that receives media calls; it stays null until something assigns it.
	 */
	public T extVirtualView;
	/**
	 * Read by the renderer through queryFrameShotState and cleared in onFrameCaptured, both under
	 * renderLock.
	 */
	public boolean frameShotPending;
    public final EnhancePlaybackView internalView;
    public PreviewFrameLayout previewFrameLayout;
	private float previewAspectRatio = 0.f;
	/**
	 * Zero means unset, and getPreviewMaxWH then reports 1080.
	 */
	private int previewMaxWH = 0;
	private FrameLayout wordLayout;
	public boolean viewBGHolderEnabled = false;

	/**
	 * Mirrors the last scale given to setPositionAndScale, and is reset to 1 by
	 * resetPositionAndScale.
	 */
	private float scale = 1f;

	public AspectRatioFitMode aspectRatioFitMode;
	private boolean viewZoomEnabled = false;
	/**
	 * Holds the last color passed to setBackgroundColor. It is set to transparent only on the
	 * constructor's transparent path; otherwise it stays 0 until a call.
	 */
	private int backgroundColor;
	private final IntentFilter customFilterIntentFilter = new IntentFilter(
			"action_register_custom_filter");
	private final BroadcastReceiver customFilterReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast with a null filter extra is ignored.
			if (TextUtils.equals(intent.getAction(), "action_register_custom_filter")) {
				VisualCustomFilter customFilter = (VisualCustomFilter) intent.getSerializableExtra("_custom_filter");
				if (customFilter != null) {
					registerCustomFilter(customFilter);
				}
			}
		}
	};

    /**
     * 操作状态锁
     */
	private final Object renderLock = new Object();

	public BaseVirtualView(Context context, AttributeSet attrs) {
		super(context, attrs);

		aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
		// An initialization failure is only printed, and construction carries on.
		if (!CoreHelper.isInitialized()) {
            try {
                SdkInitializer.initialize(context);
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
		boolean transparent = false;
		// Integer.MIN_VALUE marks that no background color was found in the attributes.
		int bgColor = Integer.MIN_VALUE;
		if (attrs != null) {
			TypedArray ta;
			try {
				// If reading styled attributes throws, transparent stays false and the background
				// lookup is skipped.
				ta = context.obtainStyledAttributes(attrs,
						R.styleable.VEVirtualView);
				transparent = ta.getBoolean(
						R.styleable.VEVirtualView_transparent, false);
			} catch (RuntimeException r) {
				ta = null;
				transparent = false;
			}
			// the transparent flag read above is kept even if reading the background fails
			if (ta != null) {
				try {
					// The array can be recycled first because the background is read from the raw
					// AttributeSet, not from ta. A resource reference is resolved through
					// getColor; a non-color resource throws, and the catch restores the sentinel.
					ta.recycle();

					int bgResId = attrs
							.getAttributeResourceValue(
									"http://schemas.android.com/apk/res/android",
									"background", Integer.MIN_VALUE);
					if (bgResId != Integer.MIN_VALUE) {
						bgColor = getResources().getColor(bgResId);
					} else {
						bgColor = attrs
								.getAttributeIntValue(
										"http://schemas.android.com/apk/res/android",
										"background", Integer.MIN_VALUE);
					}
				} catch (RuntimeException r) {
					bgColor = Integer.MIN_VALUE;
				}
			}
		}
		// Built before any color is applied, because setViewBackgroundColor and the overridden
		// setBackgroundColor both forward to internalView.
		internalView = new EnhancePlaybackView(context, attrs, transparent);
		// The transparent path puts the surface on top, clears the outer background, and uses the
		// XML color or transparent. The opaque path falls back to black.
		if (transparent) {
			internalView.setZOrderOnTop(true);
			setBackgroundColor(Color.TRANSPARENT);
			setViewBackgroundColor(bgColor == Integer.MIN_VALUE ? Color.TRANSPARENT
					: bgColor);
		} else {
			if (bgColor == Integer.MIN_VALUE)
				bgColor = Color.BLACK;
			setViewBackgroundColor(bgColor);
		}
		// Registered on construction; only cleanUp unregisters it.
		BroadcastRegistry.getInstance().registerReceiver(customFilterReceiver, customFilterIntentFilter);
		// The frame-shot callback is wired only for VirtualVideoView instances.
		if (this instanceof VirtualVideoView) {
			setupRendererStateListener();
		}

		// Added first so that previewFrameLayout, added later, draws caption views above the
		// video.
		addView(internalView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		previewFrameLayout = new PreviewFrameLayout(context, null);

		wordLayout = new FrameLayout(context);

		// previewFrameLayout spans the full width, wraps its height and is centered, while the
		// word layout fills it.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		p.gravity = Gravity.CENTER;

		FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		previewFrameLayout.addView(wordLayout, p1);
		addView(previewFrameLayout, p);
		internalView.setSWDecoderSize(CoreHelper.getSWDecoderArea());
	}

	public void build() {
		extVirtualView.build();
	}
	public boolean addVisual(
			final VisualM s,
			boolean isComplete
	) {
		return extVirtualView.addVisual(s, isComplete);
	}

	public boolean replaceVisual(
			final VisualM dst,
			final VisualM src,
			boolean updateMainTrack,
			boolean isComplete
	) {
		// Uses the four-argument addVisual overload with dst and src.
		return extVirtualView.addVisual(dst, src, updateMainTrack, isComplete);
	}

	/**
	 * Writes to internalView only, so getPreviewMaxWH and getPreviewAspectRatio do not reflect
	 * these values.
	 */
	public void configurePreviewSize(
			int previewMax,
			float prevAspectRatio,
			boolean calcSquare
	) {
		internalView.setMaximumWH(previewMax);
		internalView.setFixedAspectRatio(prevAspectRatio);
		internalView.setCalcSquare(calcSquare);
	}

	public void enableViewBGHolder(boolean enable) {
		viewBGHolderEnabled = enable;
	}

	/**
	 * calls setZOrderOnTop(boolean) of the internal view
	 */
	public void setZOrderOnTop(boolean onTop) {
		internalView.setZOrderOnTop(onTop);
	}

	/**
	 * @param onTop
	 *            setZOrderOnTop
	 * @param mediaOverlay
	 *            setZOrderMediaOverlay
	 */
	public void setZOrder(boolean onTop, boolean mediaOverlay) {
		// Applies onTop first, then the media-overlay flag, through the two single-flag setters.
		setZOrderOnTop(onTop);
		setZOrderMediaOverlay(mediaOverlay);
	}

	/**
	 * calls setZOrderMediaOverlay(boolean) of the internal view
	 */
	public void setZOrderMediaOverlay(boolean isMediaOverlay) {
		internalView.setZOrderMediaOverlay(isMediaOverlay);
	}

	/**
	 * 设置背景色
	 */
	public void setViewBackgroundColor(int color) {
		internalView.setViewBackgroundColor(color);
	}

	/**
	 * 是否启用View的缩放
	 *
	 * @param enable
	 *            是否启用
	 */
	public void enableViewZoom(boolean enable) {
		viewZoomEnabled = enable;
		internalView.enableZoom(enable);
	}

	/**
	 * cleanUp can run twice, once explicitly and once again here.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			cleanUp();
		} finally {
			super.finalize();
		}
	}

	public void cleanUp() {
		Log.i(TAG, "cleanUp ");
		BroadcastRegistry.getInstance().unregisterReceiver(customFilterReceiver);
		extVirtualView.clearMedia();
		internalView.release();
		// Restores the default fit mode field only; the internal layout mode set earlier is left
		// unchanged.
		this.aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
	}

	/**
	 * 比例填充模式
	 *
	 * @param mode
	 *            填充模式
	 * @see AspectRatioFitMode
	 */
	public void setAspectRatioFitMode(AspectRatioFitMode mode) {
		Log.i(TAG, "AspectRatioFitMode :" + (mode != null ? mode : "null"));
		this.aspectRatioFitMode = mode;
		// Maps the mode to internal layout codes 0, 1 and 2. For null or any other mode, the field
		// is stored but the layout mode is left as it was.
		if (mode == AspectRatioFitMode.IGNORE_ASPECTRATIO) {
			internalView.setLayoutMode(0);
		} else if (mode == AspectRatioFitMode.KEEP_ASPECTRATIO) {
			internalView.setLayoutMode(1);
		} else if (mode == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
			internalView.setLayoutMode(2);
		}
	}

	/**
	 * 预览宽高比
	 *
	 * @return 宽高比
	 * @see #setPreviewAspectRatio(float)
	 * @see #setPreviewAspectRatio(int, float)
	 */
	public float getPreviewAspectRatio() {
		return previewAspectRatio;
	}

	/**
	 * 获取播放区域的位置
	 *
	 * @return 坐标
	 */
	public Point getPosition() {
		return internalView.getPosition();
	}

	/**
	 * 获取预览图的宽
	 */
	public int getPreviewWidth() {
		return internalView.getVideoWidth();
	}

    /**
     * 获取预览图的高
     */
	public int getPreviewHeight() {
		return internalView.getVideoHeight();
	}

	/**
	 * 读取最长边
	 *
	 * @return 最长边
	 */
	public int getPreviewMaxWH() {
		// For example, after setPreviewAspectRatio(0.5f), previewMaxWH is 0, so this returns 1080.
		if (this.previewMaxWH > 0) {
			return previewMaxWH;
		}
		return 1080;
	}

	/**
	 * Specify the largest side output size
	 *
	 * @param maxPreviewWH
	 *            The larger side
	 * @param aspectRatio
	 *            宽高比
	 */
	public void setPreviewAspectRatio(int maxPreviewWH, float aspectRatio) {
		LogUtil.i(TAG, "setPreviewAspectRatio:" + aspectRatio + " " + maxPreviewWH);
		// Capped at 4096, so 5000 becomes 4096. Zero or a negative value is stored, but the
		// maximum is not pushed to internalView, so only the ratio changes.
		this.previewMaxWH = Math.min(maxPreviewWH, 4096);
		internalView.setFixedAspectRatio(aspectRatio);
		if (previewMaxWH > 0) {
			internalView.setMaximumWH(previewMaxWH);
		}
		previewAspectRatio = aspectRatio;
	}

	/**
	 * 设置预览比例 Set the ratio
	 *
	 * @param aspectRatio
	 *            宽高比
	 */
	public void setPreviewAspectRatio(float aspectRatio) {
		// Passing 0 keeps internalView's current maximum side and resets previewMaxWH to unset.
		setPreviewAspectRatio(0, aspectRatio);
	}

	/**
	 * 获取缩放后的刻度
	 *
	 * @return 缩放尺度
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * 获取预览区域
	 */
	public BaseVirtual.Size getVirtualViewSize() {
        // Wraps the editor view size reported by internalView in a new Size each call.
        return new BaseVirtual.Size(internalView.getEditorViewSize());
	}

	/**
	 * get the word layer of the player, the subtitles layer editable
	 */
	public FrameLayout getWordLayout() {
		return wordLayout;
	}

	/**
	 * 为这个应用程序视图设置背景颜色
	 */
	@Override
	public void setBackgroundColor(int color) {
		backgroundColor = color;
		internalView.setBackgroundColor(color);
	}

	/**
	 * 为这个应用程序视图获取背景颜色
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * 设置播放信息回调
	 */
	public void setOnInfoListener(final PlayerControl.OnInfoListener l) {
		// Passing null clears the internal listener. Otherwise an adapter drops the editor
		// argument and returns the client's result.
		if (l == null) {
			internalView.setOnInfoListener(null);
		} else {
			internalView.setOnInfoListener(new EnhanceVideoEditor.InfoListener() {
				@Override
				public boolean onInfo(EnhanceVideoEditor enhanceVideoEditor, int arg1, int arg2, Object obj) {
					// The return value of the client's onInfo is passed back to the editor
					// unchanged.
					return l.onInfo(arg1, arg2, obj);
				}
			});
		}
	}

	public AspectRatioFitMode getAspectRatioFitMode() {
		return aspectRatioFitMode;
	}

	@Override
	public void refresh() {
		internalView.refresh();
	}

	public void reset() {
		// The internal view is reset before the binder's media is cleared.
		internalView.reset();
		extVirtualView.clearMedia();
	}

	/**
	 * 帧率有效设置范围:0-30
	 * @param maxPreviewFrameRate 帧率
	 */
	public void setPreviewFrameRate(int maxPreviewFrameRate){
		// Clamped to 0–30, so 60 becomes 30 and -5 becomes 0.
		internalView.setPreviewFrameRate(Math.min(30, Math.max(0, maxPreviewFrameRate)));
	}

	public boolean isBuilt() {
		return internalView.isBuilt();
	}

	public void resetPositionAndScale() {
		scale = 1;
		internalView.resetPositionAndScale();
	}

	public boolean isEnableViewBGHolder() {
	    return viewBGHolderEnabled;
    }

	public boolean isViewZoomEnabled() {
		return viewZoomEnabled;
	}

	public void setPositionAndScale(int x, int y, float scale) {
		this.scale = scale;
		internalView.setPositionAndScale(x, y, scale);
	}

	public T getExtVirtualView() {
		return extVirtualView;
	}

	public final EnhancePlaybackView getInternalView() {
		return  internalView;
	}

	/**
	 * Empty hook for subclasses. It is called on a pool thread with the captured bitmap, not on
	 * the renderer's thread.
	 */
	public void onFrameShot(Bitmap bitmap) {
	}

	public int registerCustomFilter(VisualCustomFilter customFilter) {
		// Returns the value internalView gives for the filter's internal form; broadcast
		// registrations discard it.
		return internalView.registerCustomFilter(customFilter.getFilterInternl());
	}

	private SurfaceRenderer.FrameShotCallback frameShotListener = new SurfaceRenderer.FrameShotCallback() {
		@Override
		public void onFrameCaptured(SurfaceRenderer renderer, final Bitmap bitmap) {
			synchronized (renderLock) {
				// Cleared before dispatch, so queryFrameShotState reports 0 while the bitmap is
				// still being handled.
				frameShotPending = false;
			}
			// The bitmap is handed to a pool thread so that onFrameShot does not run inside the
			// renderer's callback.
			ThreadPoolUtils.executeEx(new Runnable() {
				@Override
				public void run() {
					BaseVirtualView.this.onFrameShot(bitmap);
				}
			});
		}
	};

	private void setupRendererStateListener() {
		internalView.setRendererStateListener(new SurfaceRenderer.RendererStateListener() {
			@Override
			public void onRendererCreated(SurfaceRenderer renderer) {
			}

			@Override
			public void onRendererReady(SurfaceRenderer renderer) {
				// The capture callback is attached only once the renderer reports it is ready.
				renderer.setFrameShotCallback(frameShotListener);
			}

			@Override
			public void onRendererSizeChanged(SurfaceRenderer renderer, int width, int height) {
			}

			@Override
			public int queryFrameShotState(SurfaceRenderer renderer) {
				synchronized (renderLock) {
					// Reports 1 while a frame shot is pending and 0 otherwise.
					return frameShotPending ? 1 : 0;
				}
			}

			@Override
			public void onRendererTimestamp(SurfaceRenderer renderer, long timestamp) {
			}
		});
	}

	/**
	 * Quits caption editing for captions outside the given time and removes
	 * other child views from the word layout.
	 *
	 * @param mediaTime, media time of the player.
	 */
	public void removeCaptionsOutOfRange(float mediaTime) {
		int childCount = wordLayout.getChildCount();
		// Iterates backwards because removeView shifts the indices of later children.
		for (int i = childCount - 1; i >= 0; i--) {
			View child = wordLayout.getChildAt(i);
			if (child != null) {
				Object tag = child.getTag();
				if (tag instanceof CaptionObject) {
					CaptionObject captionObject = (CaptionObject) tag;
					// Both bounds are inclusive: a caption from 2 to 5 is in range at time 5 but
					// not at 5.1. Out-of-range captions stay attached and only leave edit mode.
					boolean isInRange = captionObject.getTimelineStart() <= mediaTime
							&& mediaTime <= captionObject.getTimelineEnd();
					if (!isInRange) {
						captionObject.quitEditCaptionMode(false, false);
					}
				} else {
					// Any child whose tag is not a CaptionObject is removed, whatever the media
					// time.
					wordLayout.removeView(child);
				}
			}
		}
	}
}
