/*
 * Connects a VirtualVideoView's renderer and audio callbacks to a native Recorder so that rendered
 * frames and audio are encoded and transmitted. Renderer callbacks bracket each frame.
 * onFrameBegin prepares the encoder on first use and begins a frame, and onFrameEnd takes the
 * background color and encodes the frame with an elapsedRealtimeNanos timestamp. Audio comes from
 * an AudioRecordThread when audio recording is enabled in the config, or from the editor's mix and
 * buffer callbacks. A start requested before the encoder is ready waits in pendingStart until
 * initialize succeeds, and the stopped flag ensures release runs once.
 */
package com.alvaza.recorder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.opengl.EGL14;
import android.os.Build;
import android.os.SystemClock;

import com.alvaza.VirtualVideoView;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.SurfaceRenderer;
import com.alvaza.internal.editor.utils.EditorLog;
import com.alvaza.internal.view.GL2ViewBase;
import com.alvaza.recorder.api.IRecorderSourceCustom;
import com.alvaza.recorder.camera.RecorderLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

class SourceCustomRecorder implements IRecorderSourceCustom,
		AudioRecordThread.AudioDataListener, SurfaceRenderer.RendererStateListener,
		EnhanceVideoEditor.AudioDataCallbackListener {

	private final Recorder recorder = new Recorder(2);
	private VirtualVideoView videoView;
	private AudioRecordThread audioRecordThread;
	private int backgroundColor = Color.BLACK;
	private boolean glReady;
	/**
	 * Set once the encoder and transmit resources have been released; later release calls do
	 * nothing.
	 */
	private final AtomicBoolean stopped;
	/**
	 * Read once at construction, so later config changes do not affect this instance.
	 */
	private final boolean audioEnabled;
	private GL2ViewBase glView;
	private boolean pendingStart;

	public SourceCustomRecorder() {

		// A recorder error stops the microphone thread, waiting for its loop to exit, and drops it
		// so a later start creates a new one.
		recorder.setErrorListener(new Recorder.ErrorListener() {

			@Override
			public void onError(int code, String message) {
				if (audioRecordThread != null) {
					audioRecordThread.stopRecording();
					audioRecordThread = null;
				}
			}
		});
		stopped = new AtomicBoolean(false);
		audioEnabled = RecorderManager.getInstance().getConfig()
				.isEnableAudioRecorder();
	}

	@Override
	public void onRendererDestroyed(SurfaceRenderer obj) {
		// Stops an active recording and releases on this callback's thread, then detaches this
		// object from the view's listeners.
		if (recorder.isRecording()) {
			stopRecording();
		}
		releaseRecorder();
		if (videoView != null) {
			videoView.getInternalView().setRendererStateListener(
					null);
			videoView.getInternalView().setAudioDataCallbackListener(
					null);
			videoView = null;
		}
		glView = null;
	}

	private void releaseRecorder() {
		// Releases the encoder before the transmit side and the recorder itself, under this
		// object's lock.
		if (!stopped.get()) {
			synchronized (this) {
				recorder.releaseEncoder();
				recorder.uninitializeTransmit();
				recorder.release();
			}
			stopped.set(true);
		}
	}

	@Override
	public void onAudioBuffer(int endIndex, int startIndex, ByteBuffer pcbBuffer) {
		// The callback delivers end before start; the recorder takes start before end.
		recorder.mixEncodeAudioBuffer(1, pcbBuffer, 1f,
				startIndex, endIndex);
	}

	@Override
	public boolean audioEncodeAndTransmit(byte[] pcbBuffer) {
		if (recorder.isRecording()) {
			if (recorder.encodeAudio(pcbBuffer) >= 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAudioData(short[] pcmBuffer, int size) {
		int ret = recorder
				.audioEncodeAndTransmit(pcmBuffer, size);
		// A failure is logged with the native error text, and the buffer is dropped.
		if (ret <= 0) {
			EditorLog.debug("SourceCustomRecorder",
					"Audio encode failed,"
							+ NativeErrorInfo.fromCode(ret).errorInfo);
		}
	}

	@Override
	public boolean audioMixEncodeAndTransmit(int frames,
			byte[] mixAudioBuffer, float volume, int sampleSize,
			int sourceDataSize) {
		if (recorder.isRecording()) {
			if (frames > 0
					&& recorder.mixEncodeAudio(frames, mixAudioBuffer,
							volume, sampleSize,
							sourceDataSize) >= 0) {
				return true;
			}
		}
		return false;
	}

    @Override
    public int onFrameBegin(SurfaceRenderer renderer) {
        // Initialization runs here because this callback executes on the renderer's GL thread with
        // its EGL context current, which prepareEncoder captures; if preparation fails, glReady
        // stays false and it is retried on the next frame.
        if (!glReady) {
            initialize(renderer.getGLView(), renderer.getWidth(),
                    renderer.getHeight());
        }
        videoEncodeAndTransmitBegin();
        return 0;
    }

    @Override
	public boolean videoEncodeAndTransmitBegin() {
		return recorder.beginVideoFrame();
	}

	@Override
	public boolean videoEncodeAndTransmitEnd() {
        recorder.setBackgroundColor(backgroundColor);

		if (recorder.isRecording()) {
			recorder.encodeVideoFrame(null, SystemClock.elapsedRealtimeNanos());
		}
		return true;
	}

	@Override
	public void setAudioPaused(boolean paused) {
		recorder.setAudioPaused(paused);
	}

	public SourceCustomRecorder(VirtualVideoView view) {
		this();
		if (view != null) {
			view.getInternalView().setRendererStateListener(
					this);
		}
		this.videoView = view;
		if (videoView != null) {
			videoView.getInternalView().setAudioDataCallbackListener(
					this);
		}
	}

	@Override
	public void onAudioStartFailed() {
		// The microphone thread ends its own loop before calling this, so only the reference is
		// dropped here.
		recorder.setAudioMuted(true);
		recorder.setAudioRecordEnabled(false);
		recorder.stopRecord(false);
		RecorderManager.getInstance().notifyError(-3,
                "Audio recorder start failed,");
		audioRecordThread = null;
	}

	public void setStartTime() {
		if (recorder != null) {
			recorder.setStartTime(RecorderManager.getInstance()
					.getStartTime());
		}
	}

	public void applyConfig() {
		if (recorder != null) {
			recorder.setRecordMode(RecorderManager.getInstance()
					.getRecordMode().ordinal());
			recorder.setRecordOption(RecorderManager.getInstance()
					.getRecordOption());
		}
	}

	public void addAudioSource(String type, String path, double volume)
			throws RecorderRemoteException {
		// The mix-audio type takes its source from RecorderManager and ignores path and volume;
		// any other type is added as a source with its path and volume.
		if ("PATH_FUN_MIXAUDIO".equals(type)) {
			recorder.setRenderer((SurfaceRenderer) null);
			recorder.setMixAudioSource(RecorderManager.getInstance()
					.getMixAudioSource());
		} else {
			recorder.addAudioSource(type, path, volume);
		}
		// Before the encoder is ready, the start is recorded and later performed by initialize.
		if (!glReady) {
			pendingStart = true;
		} else {
			if (audioEnabled) {
				startAudioRecord();
			} else {
				recorder.start();
			}
		}
	}

	private void startAudioRecord() {
		recorder.setAudioMuted(false);
		recorder.setAudioRecordEnabled(true);
		// A new microphone thread is created only when an audio config exists and no thread is
		// held, and the microphone starts before recorder.start. If the config is null and no
		// thread is held, neither branch runs and the recorder is not started.
		if (RecorderManager.getInstance().getConfig()
				.getAudioConfig() != null && audioRecordThread == null) {
			try {
				audioRecordThread = new AudioRecordThread(
						RecorderManager.getInstance().getConfig()
								.getAudioConfig(),
						this);
				audioRecordThread.startRecording();
				recorder.start();
			} catch (RuntimeException | RecorderRemoteException e) {
				// Undoes the audio setup and reports error code -3.
				recorder.setAudioRecordEnabled(false);
				recorder.stopRecord(false);
				audioRecordThread = null;
				RecorderManager.getInstance().notifyError(-3,
						"Audio recorder start failed," + e.getMessage());
				RecorderLog.logError(e);
			}
		} else if (audioRecordThread != null && audioRecordThread.isRunning()) {
			// A running thread is kept and only the recorder is started; a failure is reported as
			// -4.
			try {
				recorder.start();
			} catch (RecorderRemoteException e) {
				RecorderManager.getInstance().notifyError(-4,
						"Audio recorder start failed," + e.getMessage());
			}
		}
	}

	public boolean stopRecording() {
		if (audioRecordThread != null) {
			// Stopping the microphone thread blocks until its read loop exits, and only then does
			// the recorder stop.
			audioRecordThread.stopRecording();
			audioRecordThread = null;
		}
		return recorder != null && recorder.stopRecord(true);
	}

	public boolean isAudioActive() {
		if (recorder != null && audioEnabled) {
			// False whenever audio recording is disabled in the config.
			return !recorder.isPaused();
		}
		return false;
	}

	@Override
	public boolean isRecording() {
		return recorder != null && recorder.isRecording();
	}

	public void setPaused(boolean paused) {
		if (recorder != null && audioEnabled) {
			recorder.setPaused(paused);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public boolean initialize(final GL2ViewBase layer, int width, int height) {
		this.glView = layer;
		RecorderManager.getInstance().getConfig()
				.setVideoSize(width, height);
		recorder.setRenderer((SurfaceRenderer) null);
		if (layer != null) {
			// Uses the EGL context current on the calling thread, so this must run on the GL
			// thread; listeners receive 1 on success and -1 on failure.
			glReady = recorder.prepareEncoder(EGL14
					.eglGetCurrentContext());
			recorder.setVideoSize(width, height);
			RecorderManager.getInstance().notifyPrepared(
					glReady ? 1 : -1, null);
			if (glReady && pendingStart) {
				if (audioEnabled) {
					startAudioRecord();
				} else {
					try {
						recorder.start();
					} catch (RecorderRemoteException e) {
						RecorderManager.getInstance().notifyError(
								e.getCode(), e.getMessage());
					}
				}
				pendingStart = false;
			}
		}

		return glReady;
	}

	@Override
	public void onSurfaceChanged(SurfaceRenderer obj, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(SurfaceRenderer obj) {
	}

	@Override
	public void onFrameEnd(SurfaceRenderer obj, long ms) {
		backgroundColor = obj.getBackgroundColor();
		videoEncodeAndTransmitEnd();
	}

	@Override
	public void recycle() {
		stopRecording();
		if (glView != null) {
			// Release is posted to the GL thread where the encoder's EGL context was captured;
			// without a GL view it runs on the caller's thread.
			glView.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					releaseFromGl(
							SourceCustomRecorder.this);
				}
			});
			glView = null;
		} else {
			releaseRecorder();
		}
		if (videoView != null) {
			videoView.getInternalView().setRendererStateListener(
					null);
			videoView.getInternalView().setAudioDataCallbackListener(null);
			videoView = null;
		}
	}

	public static void releaseFromGl(SourceCustomRecorder obj) {
		obj.releaseRecorder();
	}

}
