/*
 * Holds one effect's settings (filter id and config, type, time window, per-repeat duration, apply
 * range, picture-in-picture media and uniform parameters). It also acts as its own
 * EffectResourceStore by forwarding getData and setData to an optional inner store. Instances are
 * built either from an EffectInfo, which is then bound back to the new object, or from explicit
 * values plus varargs whose first element may supply the inner store. copy produces a sibling that
 * shares every referenced object.
 */
package com.alvaza.models.internal;

import com.alvaza.annotation.EffectApplyRange;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectResourceStore;
import com.alvaza.models.EffectType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Pip;
import com.alvaza.models.UniformParam;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class EffectResource implements EffectResourceStore, Pip {
    private int trackIndex;
    private EffectType effectType;
    private VisualFilterConfig filterConfig;
    private int filterId = -1;
    private int singleDuration = 0;
    private float startTime;
    private float endTime;
    private Object[] extraArgs;
    /**
     * Marked transient, so Java serialization leaves it out; it is set only through setBindObject
     * and is not carried over by copy.
     */
    private transient Object bindObject;
    /**
     * Set only when the first varargs argument is an EffectResourceStore, or by copy; while it is
     * null, getData returns null and setData does nothing.
     */
    private EffectResourceStore resourceStore;
    @EffectApplyRange
    private int applyRange = 1;

    private MediaObject pipMediaObject;

    private EffectResource() {
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }


    @Override
    public Object getData() {
        if (resourceStore != null) {
            return resourceStore.getData();
        }
        return null;
    }

    @Override
    public VisualM getInsertAtImp() {
        // Returns the bound object as a VisualM only when it is an AnimationEffects; a null or any
        // other binding yields null.
        if (bindObject instanceof AnimationEffects) {
            return ((VisualM) bindObject);
        }
        return null;
    }

    @Override
    public void setData(Object o) {
        if (resourceStore != null) {
            resourceStore.setData(o);
        }
    }

    @Override
    public String toString() {
        return "EffectResource{" +
                "mEffectType=" + effectType +
                ", nFilterId=" + filterId +
                ", mTimeStart=" + startTime +
                ", mTimeEnd=" + endTime +
                ", mResourceStore=" + resourceStore +
                ", extraArgs=" + Arrays.toString(extraArgs) +
                '}';
    }

    /**
     * Makes a shallow copy: the config, store, extraArgs array, media object and uniform list are
     * the same instances as in this object, so a change made through either object is seen by
     * both, while bindObject stays null.
     */
    public EffectResource copy() {
        EffectResource resource = new EffectResource();
        resource.trackIndex = trackIndex;
        resource.effectType = this.effectType;
        resource.filterConfig = this.filterConfig;
        resource.filterId = this.filterId;
        resource.singleDuration = this.singleDuration;
        resource.startTime = this.startTime;
        resource.endTime = this.endTime;
        resource.resourceStore = this.resourceStore;
        resource.extraArgs = this.extraArgs;
        resource.applyRange = this.applyRange;
        resource.pipMediaObject = this.pipMediaObject;
        resource.uniformParamList = uniformParamList;
        return resource;
    }

    /**
     * Takes every setting from effectInfo. The single duration goes through MiscUtils.s2ms here,
     * whereas the varargs constructor stores its singleDuration as given. extraArgs and
     * resourceStore stay null, so getData returns null for such instances.
     */
    public EffectResource(EffectInfo effectInfo) {
        filterId = effectInfo.getFilterId();
        singleDuration = MiscUtils.s2ms(effectInfo.getSingleDuration());
        filterConfig = effectInfo.getFilterConfig();
        this.effectType = effectInfo.getEffectType();
        startTime = effectInfo.getStartTime();
        endTime = effectInfo.getEndTime();
        applyRange = effectInfo.getApplyRange();
        pipMediaObject = effectInfo.getPIPMediaobject();
        uniformParamList = effectInfo.getUniformParamList();
        // Runs last so that effectInfo is handed a fully populated object.
        effectInfo.bindInternalObject(this);
    }

    public void setBindObject(Object object) {
        this.bindObject = object;
    }

    public EffectResource(VisualFilterConfig filterConfig, int filterId, int singleDuration, EffectType effectType, float startTime, float endTime, MediaObject mediaObject, int applyRange, Object... args) {
        this.filterConfig = filterConfig;
        this.filterId = filterId;
        this.singleDuration = singleDuration;
        this.effectType = effectType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extraArgs = args;
        this.applyRange = applyRange;
        this.pipMediaObject = mediaObject;
        // Only args[0] is inspected. For example, args = {store, 5} sets resourceStore to store,
        // while 5 is kept only in extraArgs; a first element that is not a store leaves
        // resourceStore null.
        if (args != null && args.length > 0) {
            Object arg = args[0];
            if (arg != null && arg instanceof EffectResourceStore)
                resourceStore = (EffectResourceStore) arg;
        }
    }

    @EffectApplyRange
    public int getApplyRange() {
        return applyRange;
    }

    public int getSingleDuration() {
        return singleDuration;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public Object[] getExtraArgs() {
        return extraArgs;
    }

    public VisualFilterConfig getFilterConfig() {
        return filterConfig;
    }

    public int getFilterId() {
        return filterId;
    }

    @Override
    public Object getBindObject() {
        return bindObject;
    }

    public MediaObject getPIPMediaobject() {
        return pipMediaObject;
    }

    public float getEndTime() {
        return endTime;
    }

    public float getStartTime() {
        return startTime;
    }

    private ArrayList<UniformParam> uniformParamList;

    public ArrayList<UniformParam> getUniformParamList() {
        return uniformParamList;
    }
}
