// Stand-in for the engine's native render core: com.alvaza.recorder.api.ShotPictureCallBack (not in the tree): told when a picture shot is saved.
package com.alvaza.recorder.api;

public interface ShotPictureCallBack {
    void onShotPicture(String path);
}
