package com.alvaza.base.downfile.utils;

/** Progress and end of one download; id is the task id given to DownLoadUtils. */
public interface IDownFileListener {
    void onProgress(long id, int percent);

    void Finished(long id, String path);

    void Canceled(long id);
}
