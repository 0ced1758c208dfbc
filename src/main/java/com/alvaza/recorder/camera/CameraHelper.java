/*
 * Static helpers around the legacy android.hardware.Camera API. They turn the display rotation
 * into degrees, combine it with the sensor orientation to get the preview orientation, pick a
 * preview fps range and apply exposure compensation within the camera's bounds.
 * getPreviewOrientation feeds getDisplayRotation into computeDisplayOrientation.
 */
package com.alvaza.recorder.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

public class CameraHelper {
    public static boolean containsItem(String key, List<String> lists) {
        return lists != null && lists.indexOf(key) >= 0;
    }

    public static int getPreviewOrientation(Context context, int cameraId) {
        return computeDisplayOrientation(getDisplayRotation(context), cameraId);
    }

    private static int computeDisplayOrientation(int rotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        // Facing value 1 is the front camera. For a back camera with sensor orientation 90 and
        // rotation 90, the result is (90 - 90 + 360) % 360 = 0.
        if (info.facing != 1) {
            result = (info.orientation - rotation + 360) % 360;
        } else {
            // Front-facing camera: the preview is mirrored, so compensate the other way
            result = (info.orientation + rotation) % 360;
            // Example: a front sensor at 270 with rotation 0 gives 270 on the previous line, then
            // (360 - 270) % 360 = 90.
            result = (360 - result) % 360;
        }
        return result;
    }

    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRotation();
        // Surface rotation constants 1, 2 and 3 map to 90, 180 and 270 degrees; 0 and any other
        // value map to 0.
        switch (rotation) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * lastMin starts as the first range's minimum, whether or not that range matches. Ranges
     * [15,30], [30,30], [7,30] with target 30 end at (7,30), because 30 > 15 skips the middle one.
     * If no maximum equals the target, nothing is set. Only the Parameters object changes, so it
     * takes effect once passed to Camera.setParameters.
     */
    public static void setPreviewFrameRate(Camera.Parameters parameters, int targetFrameRate) {
        int lastMin = -1;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            if (lastMin == -1) {
                lastMin = range[0];
            }
            if (range[1] == targetFrameRate && range[0] <= lastMin) {
                lastMin = range[0];
                parameters.setPreviewFpsRange(lastMin, range[1]);
            }
        }
    }

    /**
     * Returns false for a null camera, null parameters or a value outside [min, max]. Otherwise
     * the value is written to the camera at once.
     */
    public static boolean applyExposureCompensation(Camera camera, int value) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();

            if (parameters != null) {
                int minValue = parameters.getMinExposureCompensation();
                int maxValue = parameters.getMaxExposureCompensation();
                if (minValue <= value && value <= maxValue) {
                    parameters.setExposureCompensation(value);
                    camera.setParameters(parameters);
                    return true;
                }
            }
        }
        return false;
    }
}
