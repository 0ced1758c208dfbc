/*
 * Holds a caption animation's engine type and duration, both final, and carries them across a
 * Parcel or into a new copy.
 */
package com.alvaza.models.caption;

import android.os.Parcel;
import android.os.Parcelable;

/** A preset caption animation: the engine's animation type, over duration seconds. */
public class CaptionAnimation implements Parcelable {
    private final int type;
    private final float duration;

    public CaptionAnimation(int type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    /**
     * Reads in the order writeToParcel writes: the type int, then the duration float.
     */
    protected CaptionAnimation(Parcel in) {
        type = in.readInt();
        duration = in.readFloat();
    }

    public CaptionAnimation copy() {
        // The fields are final, so the copy is simply a new object with the same two values.
        return new CaptionAnimation(type, duration);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeFloat(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptionAnimation> CREATOR = new Creator<CaptionAnimation>() {
        @Override
        public CaptionAnimation createFromParcel(Parcel in) {
            return new CaptionAnimation(in);
        }

        @Override
        public CaptionAnimation[] newArray(int size) {
            return new CaptionAnimation[size];
        }
    };
}
