/*
 * Holds the editable settings of one particle effect and drives a lazily created ParticleEffect
 * from them. These settings are a ParticleConfig, scaling factors for size, speed, density and
 * distance, an emission point list, a timeline in seconds, and recorded history byte arrays.
 * getEffect builds the effect on first use. refreshConfig then scales the config's raw values by
 * the factors and pushes them, with the timeline converted to milliseconds, into the effect.
 * recordHistory pulls history arrays back from the effect, and a versioned Parcel layout that
 * readFromParcel mirrors field for field carries all stored state for copies and transport.
 */
package com.alvaza.models;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.internal.editor.modal.ParticleEffect;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

/**
 * 粒子数据模型类
 *
 * @shortDes 定义粒子模型配置数据
 */
public class Particle implements Parcelable, Pip {

    /**
     * Rebuilds instances through the Parcel constructor, which starts from the no-argument
     * defaults and then applies readFromParcel.
     */
    public static final Parcelable.Creator<Particle> CREATOR = new Parcelable.Creator<Particle>() {
        @Override
        public Particle createFromParcel(Parcel source) {
            return new Particle(source);
        }

        @Override
        public Particle[] newArray(int size) {
            return new Particle[size];
        }
    };

    /**
     * @exclude
     */
    public transient ParticleEffect mParticleEffect;
    /**
     * Raw, unscaled settings; refreshConfig reads them through getConfig and multiplies in size,
     * speed, density and distance on every call, and readFromParcel replaces a null one with
     * defaults.
     */
    private ParticleConfig config;
    /**
     * 粒子的实际时间
     */
    private float actualDuration;
    /**
     * 粒子时间线(秒)
     */
    private float timelineStart, timelineEnd;
    /**
     * Final list filled in place by setPointList and readFromParcel; getPointList hands out this
     * same list, and a non-empty list takes precedence over the config's sourcePositionVar in
     * refreshConfig.
     */
    private final ArrayList<PointF> pointList;
    /**
     * 可选属性，尺度值，默认 0.5
     */
    private float size;
    /**
     * 可选属性，初速度，默认 0.5
     */
    private float speed;
    /**
     * 可选属性，密度，默认 0.5
     */
    private float density;

    /**
     * Gravity point passed to the effect only for emitter type 2; setGravityOrCenterPoint copies
     * values into it rather than replacing the object.
     */
    private PointF centerPointF;
    /**
     * Multiplier on the config's distance values for types 0 and 2 or radius values for type 1;
     * 1.0 leaves them unchanged.
     */
    private float distance;

    private float tone;

    /**
     * The transient keyword only affects Java serialization; writeToParcel still writes this
     * array.
     */
    private transient byte[] historyData;
    /**
     * Pushed to the effect by refreshConfig; enableHistory changes only this flag, so a live
     * effect sees it at the next refreshConfig.
     */
    private boolean historyEnabled;

    private byte[] historyPointsData;
    private boolean pointsHistoryEnabled;

    /**
     * @exclude
     */
    public Particle() {
        this.config = new ParticleConfig();
        historyEnabled = false;
        pointsHistoryEnabled = false;
        pointList = new ArrayList<>();
        size = 0.5f;
        speed = 0.5f;
        density = 0.5f;
        centerPointF = new PointF();
        distance = 1.0f;

        tone = 0.0f;
    }

    /**
     * Creates the effect on the first call, sized by actualDuration in milliseconds, then syncs
     * the config and chooses how history drives it. With needHistory, a points-only recording
     * (historyData null, historyPointsData set) replays the points while emission stays on, and
     * the early return skips the general history path.
     */
    private void prepareEffect(boolean needHistory) {
        if (mParticleEffect == null) {
            mParticleEffect = new ParticleEffect(toMills(actualDuration));
        }
        refreshConfig();

        if (needHistory) {
            if (historyData == null && historyPointsData != null) {
                mParticleEffect.setHistoryEnabled(true);
                mParticleEffect.setPointsHistoryEnabled(false);
                mParticleEffect.setEmitEnabled(true);
                mParticleEffect.setHistoryPointsData(historyPointsData);
                return;
            }
            // Otherwise the stored history drives playback with emission switched off. When
            // neither array was recorded, historyData is null and emission stays on.
            mParticleEffect.setEmitEnabled(historyData == null);
            mParticleEffect.setHistoryData(historyData);

        } else {
            // Without history both history modes are off and emission runs, though the points
            // array is still handed to the effect.
            mParticleEffect.setHistoryEnabled(false);
            mParticleEffect.setPointsHistoryEnabled(false);
            mParticleEffect.setEmitEnabled(true);
            mParticleEffect.setHistoryPointsData(historyPointsData);
        }

    }

    /**
     * @exclude
     */
    public Particle copy() {
        // Round trip through a Parcel: the copy gets every parcelled field but no effect, and the
        // empty list from its constructor receives the points.
        Particle pt = new Particle();
        Parcel p = Parcel.obtain();
        writeToParcel(p, 0);
        // Rewinds so readFromParcel starts at the marker string written first.
        p.setDataPosition(0);
        pt.readFromParcel(p);
        p.recycle();
        return pt;

    }

    /**
     * @exclude
     */
    public void enableEmit(boolean enable) {
        if (mParticleEffect != null) {
            mParticleEffect.setEmitEnabled(enable);
        }
    }

    /**
     * @return int 粒子 持续时长
     * @drawName getDuration                        |
     * @descinfo 获取粒子 持续时长。
     */
    public int getDuration() {
        // Reports 0 until getEffect has created an effect.
        if (mParticleEffect == null) {
            return 0;
        }
        return mParticleEffect.getDuration();
    }

    /**
     * @return {@link ParticleEffect}
     * @drawName getEffect                |
     * @descinfo 获取底层粒子效果器。
     */
    public ParticleEffect getEffect() {
        // Passes needHistory as true, so any recorded history is applied to the effect.
        prepareEffect(true);
        return mParticleEffect;
    }

    /**
     * 从效果器记录历史数据。
     */
    public void recordHistory() {
        // Without an effect nothing is recorded and earlier arrays stay as they were.
        if (mParticleEffect != null) {
            historyData = mParticleEffect.getHistoryData();
            historyPointsData = mParticleEffect.getHistoryPointsData();
        }

    }

    /**
     * @exclude
     */
    public void recycle() {
        if (mParticleEffect != null) {
            mParticleEffect.recycle();
        }
        // Clearing the field makes the next getEffect build a fresh effect from the stored
        // settings.
        mParticleEffect = null;
    }

    /**
     * 重新刷新粒子。
     */
    public void refresh() {
        if (mParticleEffect != null) {
            // Passes true, unlike setTimeline, which refreshes with false.
            mParticleEffect.refresh(true);
        }
    }

    /**
     * 同步配置信息。
     */
    public void refreshConfig() {
        // Does nothing until the effect exists, so setter changes to size, speed, density or
        // distance reach the effect only when this runs.
        if (mParticleEffect == null)
            return;
        if (this.config == null) {
            this.config = new ParticleConfig();
        }
        final ParticleEffect.Config configF = config.getConfig();
        // 按速度、密度、尺寸缩放配置
        final float speedFactor = Math.max(1.0f - speed, 0.01f);
        // Density and size use the same doubling, so 0.5 is neutral: density 0.3 turns 100 max
        // particles into (int)60.0 = 60, and size 1.0 doubles every particle size. getConfig
        // rewrites the raw values into the shared config first, so repeated calls do not compound.
        configF.setLife(configF.getLife() * 2f * speedFactor)
                .setLifeVar(configF.getLifeVar() * 2f * speedFactor)
                .setMaxParticles((int) (configF.getMaxParticles() * 2 * density))
                .setStartParticleSize(configF.getStartParticleSize() * 2f * size)
                .setStartParticleSizeVar(configF.getStartParticleSizeVar() * 2f * size)
                .setEndParticleSize(configF.getEndParticleSize() * 2f * size).setEndParticleSizeVar(configF.getEndParticleSizeVar() * 2f * size);

        // 按距离缩放发射器参数
        if (configF.getEmitterType() == 2) {
            // Type 2 substitutes this object's centerPointF as the gravity point and scales
            // distance and its variance; accelerations pass through unchanged.
            configF.setGravityParams(centerPointF, configF.getDistance() * distance, configF.getDistanceVar() * distance, configF.getRadialAccel(), configF.getRadialAccelVar(), configF.getTangentialAccel(), configF.getTangentialAccelVar());
        } else if (configF.getEmitterType() == 1) {
            // Type 1 scales only the four radius values; rotation speeds are left as configured.
            configF.setRadiusParams(
                    configF.getMinRadius() * distance,
                    configF.getMinRadiusVar() * distance,
                    configF.getMaxRadius() * distance,
                    configF.getMaxRadiusVar() * distance,
                    configF.getRotatePerSecond(),
                    configF.getRotatePerSecondVar());
        } else if (configF.getEmitterType() == 0) {
            // Type 0 keeps the config's own center and rotation flag and scales distance; any
            // other type receives no emitter parameters here.
            configF
                    .setGravityParamsWithRotation(configF.getCenter(), configF.getDistance() * distance,
                            configF.getDistanceVar() * distance,
                            configF.getRadialAccel(), configF.getRadialAccelVar(),
                            configF.getTangentialAccel(), configF.getTangentialAccelVar(),
                            configF.isRotationIsDir());

        }

        // A drawn path wins; with no points, a configured sourcePositionVar is used, otherwise the
        // empty list is passed.
        if (pointList.size() > 0) {
            configF.setPointList(pointList);
        } else {
            if (config.getSourcePositionVar() != null)
                configF.setSourcePositionVar(config.getSourcePositionVar());
            else
                configF.setPointList(pointList);
        }
        // applyConfig is called last, after the timeline and both history flags are set.
        mParticleEffect.setConfig(configF);

        mParticleEffect.setTimeline(toMills(timelineStart), toMills(timelineEnd));
        mParticleEffect.setHistoryEnabled(historyEnabled);
        mParticleEffect.setPointsHistoryEnabled(pointsHistoryEnabled);
        mParticleEffect.applyConfig();
    }

    /**
     * @drawName setActualDuration
     * @descinfo 设置粒子实际时间
     */
    public void setActualDuration(float duration) {
        // Stored in seconds; prepareEffect reads it only when it creates the effect, and a live
        // effect gets milliseconds here.
        this.actualDuration = duration;
        if (mParticleEffect != null) {
            mParticleEffect.setActualDuration(toMills(duration));
        }
    }

    /**
     * @drawName setEmitPosition                    |
     * @descinfo 设置发射点位置(xy)。
     */
    public void setEmitPosition(PointF p) {
        // Not stored, so with no effect the position is dropped.
        if (mParticleEffect != null) {
            mParticleEffect.setEmitPosition(p);
        }
    }

    /**
     * @drawName setHistoryData
     * @descinfo 记录状态。
     */
    public void setHistoryData(byte[] data) {
        this.historyData = data;
        if (mParticleEffect != null) {
            mParticleEffect.setHistoryData(historyData);
        }
    }

    /**
     * @drawName setHistoryPointsData
     * @descinfo 记录PointlistData状态。
     */
    public void setHistoryPointsData(byte[] data) {
        this.historyPointsData = data;
        if (mParticleEffect != null) {
            mParticleEffect.setHistoryPointsData(historyPointsData);
        }
    }

    /**
     * @drawName setPointList               |
     * @descinfo 设置粒子发射位置轨迹，为多个点连成的轨迹
     */
    public void setPointList(List<PointF> pointF) {
        // Clears first, so null or an empty list leaves no points and refreshConfig falls back to
        // sourcePositionVar; elements are copied in, not the caller's list.
        pointList.clear();
        if (pointF == null || pointF.size() <= 0)
            return;

        pointList.addAll(pointF);
    }

    /**
     * 设置粒子 时间线
     *
     * @param start 粒子 开始时间
     * @param end   粒子 结束时间
     */
    public void setTimeline(float start, float end) {
        this.timelineStart = start;
        this.timelineEnd = end;

        if (mParticleEffect != null) {
            // Seconds become milliseconds, e.g. 2.5 s gives 2500, before the effect is refreshed
            // with false.
            mParticleEffect.setTimeline(toMills(timelineStart), toMills(timelineEnd));
            mParticleEffect.refresh(false);
        }
    }

    /**
     * @exclude
     */
    @Override
    public String toString() {
        return "Particle{"
                + "mParticleEffect=" + mParticleEffect +
                ", mConfig=" + config +
                ", mTimelineStart=" + timelineStart +
                ", mTimelineEnd=" + timelineEnd +
                ", mPointList=" + pointList +
                ", mSize=" + size +
                ", mSpeed=" + speed +
                ", mDensity=" + density +
                ", mCenterPointF=" + centerPointF +
                ", mDistance=" + distance +
                ", mTone=" + tone +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading marker string and version let readFromParcel tell this layout from one that
        // begins directly with the config; the optional fields follow in the order the version
        // checks read them.
        dest.writeString("220426particle");
        dest.writeInt(3);
        dest.writeFloat(actualDuration);
        dest.writeByteArray(historyPointsData);
        dest.writeByte((byte) (pointsHistoryEnabled ? 1 : 0));
        dest.writeByteArray(historyData);
        dest.writeByte((byte) (historyEnabled ? 1 : 0));
        dest.writeParcelable(config, flags);
        dest.writeFloat(this.timelineStart);
        dest.writeFloat(this.timelineEnd);
        dest.writeTypedList(this.pointList);
        dest.writeFloat(this.size);
        dest.writeFloat(this.speed);
        dest.writeFloat(this.density);
        dest.writeParcelable(this.centerPointF, flags);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.tone);
    }

    /**
     * @param needHistory 是否需要记录历史
     * @return {@link ParticleEffect}
     */
    public ParticleEffect getEffect(boolean needHistory) {
        prepareEffect(needHistory);
        return mParticleEffect;
    }

    public Particle(Parcel parcel) {
        // Defaults first, so fields that the parcel's version lacks keep their constructor values.
        this();
        readFromParcel(parcel);
    }

    /**
     * @exclude
     */
    public void readFromParcel(Parcel in) {
        // Remembers the position so a parcel without the marker can be rewound and read as the
        // older layout.
        final int c = in.dataPosition();
        final String cont = in.readString();
        if ("220426particle".equals(cont)) {
            final int ver = in.readInt();
            // Each version adds to the lower ones: version 3 reads duration, points history and
            // history; version 2 reads the last two; version 1 reads only history.
            if (ver >= 3) {
                actualDuration = in.readFloat();
            }
            if (ver >= 2) {
                historyPointsData = in.createByteArray();
                pointsHistoryEnabled = in.readByte() != 0;
            }
            if (ver >= 1) {
                historyData = in.createByteArray();
                historyEnabled = in.readByte() != 0;
            }
        } else {
            in.setDataPosition(c);
        }
        // A missing config is replaced with defaults so refreshConfig always has one to read.
        config = in.readParcelable(ParticleConfig.class.getClassLoader());
        if (config == null) {
            config = new ParticleConfig();
        }
        this.timelineStart = in.readFloat();
        this.timelineEnd = in.readFloat();

        // Appends to pointList rather than replacing it; both constructor paths reach here with an
        // empty list.
        List<PointF> pointFS = in.createTypedArrayList(PointF.CREATOR);

        if (pointFS != null)
            pointList.addAll(pointFS);
        this.size = in.readFloat();
        this.speed = in.readFloat();
        this.density = in.readFloat();
        this.centerPointF = in.readParcelable(PointF.class.getClassLoader());
        this.distance = in.readFloat();
        this.tone = in.readFloat();


    }

    private int toMills(float value) {
        // Truncates toward zero: 1.5 s gives 1500 and 0.0009 s gives 0.
        return (int) (value * 1000);
    }

    /**
     * @exclude
     */
    public void enableHistory(boolean enableHistory) {
        // Changes only the flag; the effect sees it at the next refreshConfig.
        this.historyEnabled = enableHistory;
    }

    /**
     * @exclude
     */
    public void enablePointsHistory(boolean enableHistory) {
        this.pointsHistoryEnabled = enableHistory;
    }

    /**
     * @exclude
     */
    @Override
    public Object getBindObject() {
        // Null until getEffect has run.
        return mParticleEffect;
    }

    /**
     * 获取粒子相关配置
     *
     * @see ParticleConfig
     */
    public ParticleConfig getConfig() {
        return config;
    }

    /**
     * 粒子 密度
     */
    public float getDensity() {
        return density;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * 粒子 重力点或Radial发射点
     */
    public PointF getGravityOrCenterPoint() {
        return centerPointF;
    }

    /**
     * 记录粒子历史
     */
    public byte[] getHistoryData() {
        return historyData;
    }

    /**
     * 记录PointList历史
     */
    public byte[] getHistoryPointsData() {
        return historyPointsData;
    }

    /**
     * @exclude
     */
    @Override
    public VisualM getInsertAtImp() {
        return mParticleEffect;
    }

    /**
     * @return 返回粒子发射位置轨迹，为多个点连成的轨迹
     */
    public ArrayList<PointF> getPointList() {
        // The live list, so changes made through it show up at the next refreshConfig.
        return pointList;
    }

    /**
     * 粒子 大小
     */
    public float getSize() {
        return size;
    }

    /**
     * 粒子 初速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 粒子 调色
     */
    public float getTone() {
        return tone;
    }

    /**
     * 设置粒子相关配置
     *
     * @see ParticleConfig
     */
    public void setConfig(ParticleConfig config) {
        // A null config is replaced with defaults at the next refreshConfig or parcel read.
        this.config = config;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setGravityOrCenterPoint(PointF point) {
        // Copies coordinates into the existing point; null is ignored.
        if (point != null)
            this.centerPointF.set(point);
    }

    /**
     * Takes effect at the next refreshConfig; 0.5 leaves configured sizes unchanged.
     */
    public void setSize(float size) {
        this.size = size;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTone(float tone) {
        this.tone = tone;
    }
}
