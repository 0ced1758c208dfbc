/*
 * Wraps a list of EffectInfo so it can be passed as one Parcelable, with each element written and
 * rebuilt by EffectInfo's own parcel code. A separate list of EffectResource objects can be bound
 * at runtime. That list is not parceled, and getInsertAtImp reads only its last element.
 */
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.internal.EffectResource;

import java.util.List;

public class EffectMultiple implements Parcelable, Pip {
    public static final Creator<EffectMultiple> CREATOR = new Creator<EffectMultiple>() {
        @Override
        public EffectMultiple createFromParcel(Parcel in) {
            return new EffectMultiple(in);
        }

        @Override
        public EffectMultiple[] newArray(int size) {
            return new EffectMultiple[size];
        }
    };
    /**
     * Null after the no-argument constructor or setValue(null); hasData reports false in that
     * case.
     */
    private List<EffectInfo> effectList;

    public EffectMultiple() {

    }

    public void bindInternalObject(Object cf) {
        // A List is stored through an unchecked cast, so its elements must be EffectResource or
        // getInsertAtImp fails with ClassCastException. Any non-List argument clears the bindings.
        if (cf instanceof List) {
            internalBindings = ((List) cf);
        } else {
            internalBindings = null;
        }
    }

    @Override
    public VisualM getInsertAtImp() {
        if (null != internalBindings) {
            int size;
            if ((size = internalBindings.size()) != 0) {
                // Only the last bound resource is consulted. An empty list, a null list or a null
                // last element all give null.
                final EffectResource effectResource = internalBindings.get(size - 1);
                if (null != effectResource) {
                    return effectResource.getInsertAtImp();
                }
            }
        }

        return null;
    }

    /**
     * Instantiates a new effect multiple.
     *
     * @param value the value
     */
    public EffectMultiple(final List<EffectInfo> value) {
        effectList = value;
    }

    /**
     * Instantiates a new effect multiple.
     *
     * @param in the in
     */
    public EffectMultiple(final Parcel in) {
        // Reads each element through EffectInfo.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        effectList = in.createTypedArrayList(EffectInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the list.
     *
     * @return the values
     */
    public List<EffectInfo> getList() {
        return effectList;
    }

    /**
     * Checks for data.
     *
     * @return true, if successful
     */
    public boolean hasData() {
        return !(null == effectList || effectList.size() <= 0);
    }

    /**
     * Sets the value.
     *
     * @param _v the new value
     */
    public void setValue(final List<EffectInfo> _v) {
        effectList = _v;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(effectList);
    }

    @Override
    public Object getBindObject() {
        return internalBindings;
    }

    /**
     * Transient and not parceled, so it is null after unparceling until bindInternalObject is
     * called again.
     */
    private transient List<EffectResource> internalBindings;
}
