package com.dordavia;

/** A saved draft: what the draft lists show of it. */
public interface IShortVideoInfo {
    /** The path of its cover picture. */
    String getCover();

    /** When it was saved, epoch milliseconds. */
    long getCreateTime();

    /** Seconds. */
    float getDuration();
}
