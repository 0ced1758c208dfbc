package com.dordavia.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The face-beauty settings of a recording, handed back by the camera under "intent_key_faceu".
 * The device camera the recorder uses applies none, so it carries none.
 */
public class FaceuInfo implements Parcelable {
    public FaceuInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) {
            return new FaceuInfo();
        }

        @Override
        public FaceuInfo[] newArray(int size) {
            return new FaceuInfo[size];
        }
    };
}
