/*
 * Holds a shader uniform's name and float values, carries them across a Parcel, and hands a copy
 * of the values to the engine parameters in build. Each path that stores or hands out the array
 * clones it, so the caller, this object and the engine each hold their own array.
 */
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.internal.editor.modal.VisualM;

/** A named shader parameter of a custom effect, with its float values. */
public class UniformParam implements Parcelable {
    private final String name;
    private final float[] values;

    public UniformParam(String name, float... values) {
        this.name = name;
        // A null varargs array becomes an empty one, so values is never null after this
        // constructor.
        this.values = values == null ? new float[0] : values.clone();
    }

    protected UniformParam(Parcel in) {
        name = in.readString();
        values = in.createFloatArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloatArray(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UniformParam> CREATOR = new Creator<UniformParam>() {
        @Override
        public UniformParam createFromParcel(Parcel in) {
            return new UniformParam(in);
        }

        @Override
        public UniformParam[] newArray(int size) {
            return new UniformParam[size];
        }
    };

    /** Writes this parameter into the effect's engine parameters. */
    public void build(VisualM.VisualParams params) {
        params.setUniform(name, values.clone());
    }

    public UniformParam copy() {
        return new UniformParam(name, values);
    }
}
