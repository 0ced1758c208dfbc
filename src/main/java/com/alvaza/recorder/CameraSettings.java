/*
 * Reads and writes white-balance and exposure-lock settings on an android.hardware.Camera supplied
 * through setCamera. Each accessor other than setCamera returns false or null when no camera is
 * set. Setters fetch the current Camera.Parameters, change one value and write the whole set back,
 * and return true only if no RuntimeException was thrown. Getters read one value from the fetched
 * Parameters, and any RuntimeException is printed and turned into false or null.
 */
package com.alvaza.recorder;

import android.hardware.Camera;

import java.util.List;

public class CameraSettings {

    private Camera camera;

    /**
     * Passing null makes every later call return its default false or null.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public boolean setAutoWhiteBalanceLock(boolean lock) {
        boolean result = false;
        if (camera == null) {
            return false;
        }
        try {
            // The lock change takes effect only when setParameters writes the modified parameters
            // back.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setAutoWhiteBalanceLock(lock);
            camera.setParameters(parameters);
            result = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<String> getSupportedWhiteBalance2() {
        List<String> result = null;
        if (camera == null) {
            return null;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Camera.Parameters returns null here when the camera has no white-balance settings,
            // so callers must handle null as well as failure.
            result = parameters.getSupportedWhiteBalance();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getWhiteBalance2() {
        String result = null;
        if (camera == null) {
            return null;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Returns null both when no camera is set and when reading the parameters fails.
            result = parameters.getWhiteBalance();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setAutoExposureLock(boolean lock) {
        boolean result = false;
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setAutoExposureLock(lock);
            camera.setParameters(parameters);
            result = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getAutoWhiteBalanceLock2() {
        boolean result = false;
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // false also comes back on failure, so it cannot be told apart from an unlocked state.
            result = parameters.getAutoWhiteBalanceLock();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setWhiteBalance(String value) {
        Camera.Parameters parameters = null;
        boolean result = false;
        if (camera == null) {
            return false;
        }
        try {
            parameters = camera.getParameters();
            parameters.setWhiteBalance(value);
            // setParameters throws a RuntimeException for a value the camera rejects, and this
            // method then returns false.
            camera.setParameters(parameters);
            result = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getAutoExposureLock2() {
        boolean result = false;
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            result = parameters.getAutoExposureLock();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

}
