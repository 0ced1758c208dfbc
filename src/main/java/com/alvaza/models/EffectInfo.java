/*
 * Describes one visual effect placed on a timeline. The filter comes from a VisualFilterConfig or
 * a bare id, and the effect carries start and end times in seconds, an optional duration and
 * speed, uniform parameters, an apply range and an optional picture-in-picture media object.
 * build() turns these settings into a VisualM.VisualParams, and copy()/copyValue() duplicate them.
 * Instances travel through Parcel in a versioned layout, so writeToParcel and the Parcel
 * constructor must keep the same field order. A bound object set through bindInternalObject is
 * transient, and getInsertAtImp consults it.
 */
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.annotation.EffectApplyRange;
import com.alvaza.annotation.Keep;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.utils.MiscUtils;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class EffectInfo implements Parcelable, EffectResourceStore, Pip {

    /**
     * Rebuilds instances through the Parcel constructor, which must read exactly what
     * writeToParcel wrote.
     */
    public static final Creator<EffectInfo> CREATOR = new Creator<EffectInfo>() {
        @Override
        public EffectInfo createFromParcel(Parcel in) {
            return new EffectInfo(in);
        }

        @Override
        public EffectInfo[] newArray(int size) {
            return new EffectInfo[size];
        }
    };
    /**
     * Marker string written first in every parcel. The Parcel constructor uses it to tell the
     * versioned layout from the older one, which starts directly with the effect type.
     */
    private static final String VER_TAG = "181229EffectInfo";
    /**
     * 未定义
     * {@link #setEffectType(EffectType)}
     */
    public static final int Unknown = -1;
    /**
     * Layout version written after the marker. The reader skips any field whose version threshold
     * is above the stored value, so raising this number needs a matching tmp >= check in the
     * Parcel constructor.
     */
    private static final int ver = 6;
    /**
     * These three markers are written before the tag and say how mTag was stored. A tag that is
     * neither Parcelable nor Serializable, null included, is written as TAG_OTHER with no payload
     * and reads back as null.
     */
    private static final int TAG_PARCEL = -200;
    private static final int TAG_SERIALIZABLE = -201;
    private static final int TAG_OTHER = -202;
    private static final String TAG = "EffectInfo";

    /***
     * Instantiates a new effect info.
     *
     * @param _t the t
     */
    @Deprecated
    public EffectInfo(final EffectType _t) {
        mEffectType = _t;
        // The key is taken from hashCode at construction, as in the other constructors.
        mId = hashCode();
    }

    /**
     * 由默认构造函数初始化的对象，请使用build方式转化。
     *
     * @return EffectInfo转化为可直接用于引擎的结构。
     */
    public VisualM.VisualParams build() {
        // Fills one engine parameter object from this effect's filter, timing and uniform
        // parameters.
        final VisualM.VisualParams _ve = new VisualM.VisualParams();
        _ve.filterId = getFilterId();
        // Duration is set only when positive. It is scaled by speed and multiplied by 1000, so
        // duration 2 with speed 1.5 gives 3000.
        if (mDuration > 0) {
            _ve.setDuration((int) (mDuration * mSpeed * 1000));
        }
        _ve.setTimelineRange(MiscUtils.s2ms(getStartTime()), MiscUtils.s2ms(getEndTime()));
        // Each uniform parameter writes itself into the same params object, in list order.
        if (null != mUniformParamList && mUniformParamList.size() > 0) {
            for (final UniformParam _uniformParam : mUniformParamList) {
                _uniformParam.build(_ve);
            }
        }
        return _ve;
    }

    /**
     * 复制对象，防止影响外部传入的数据。
     *
     * @return 复制后的对象
     */
    public EffectInfo copy() {
        // The new object keeps the key from its own constructor, because copyValue never copies
        // mId or the bound object.
        final EffectInfo _info = new EffectInfo();
        _info.copyValue(this);
        return _info;
    }

    /***
     * Clone.
     *
     * @param _s
     *            the _s
     */
    public void copyValue(final EffectInfo _s) {
        if (null == _s) {
            return;
        }
        // The filter config and the uniform parameters are copied element by element. Data, tag
        // and PIP media object are assigned by reference, so the copy shares those objects with
        // the source.
        nApplyRange = _s.nApplyRange;
        if (null != _s.getFilterConfig()) {
            mFilterConfig = _s.getFilterConfig().copy();
        }
        setFilterId(_s.getFilterId());
        setDuration(_s.getDuration());
        setTimelineRange(_s.getStartTime(), _s.getEndTime());
        setEffectType(_s.getEffectType());
        setData(_s.getData());
        setTag(_s.getTag());
        setPIPMediaobject(_s.mPIPMediaobject);
        if (_s.mUniformParamList != null) {
            // A fresh list of copied parameters means later edits on either object don't reach the
            // other.
            final ArrayList<UniformParam> value = new ArrayList<UniformParam>();
            for (final UniformParam one : _s.mUniformParamList) {
                value.add(one.copy());
            }
            setUniformParamList(value);
        }
        setSpeed(_s.mSpeed);
    }

    /**
     * {@link #setFilterConfig(VisualFilterConfig)} 与 {@link #setFilterId(int)} 获取统一入口）。
     *
     * @return 滤镜索引
     * @see VisualFilterConfig#getId()
     */
    public int getFilterId() {
        // A filter config overrides the id set with setFilterId, so config id 5 with mFilterId 8
        // returns 5.
        if (null != mFilterConfig) {
            return mFilterConfig.getId();
        }

        return mFilterId;
    }

    public VisualM getInsertAtImp() {
        if (mBind instanceof EffectResource) {
            return ((EffectResource) mBind).getInsertAtImp();
        }

        return null;
    }

    /**
     * 第一次获取ID时生成Hashcode进行返回。
     * 注意： 如果要对拷贝对象进行设置， 请使用 {@link #copyValue(EffectInfo)}}。
     *
     * @return 该对象的内部ID值。
     */
    public int getKey() {
        // Constructors already fill mId from hashCode. This refills it only while it is still 0,
        // as after reading a parcel older than version 6.
        if (mId == 0) {
            mId = hashCode();
        }

        return mId;
    }

    /***
     * 是否有效
     *
     * @return true, if is valid
     */
    public boolean isValid() {
        // Any type other than NONE is always valid. With NONE or null, a filter is needed: a
        // config whose id is above 0, or a filter id other than Unknown. A default-built object
        // (NONE, no config, id -1) is therefore invalid.
        if (null == mEffectType || mEffectType == EffectType.NONE) {
            return !(null == mFilterConfig || mFilterConfig.getId() <= 0)
                    || mFilterId != Unknown;
        }

        return true;
    }

    public void offset(final float timeOff) {
        // Both ends shift, but only the start is clamped at 0. Start 1 and end 3 shifted by -2
        // become start 0 and end 1, which shortens the range.
        mStartTime += timeOff;
        mEndTime += timeOff;
        mStartTime = Math.max(0, mStartTime);
    }

    @Deprecated
    public EffectInfo setTimeRange(final float _from, final float _to) {
        return setTimelineRange(_from, _to);
    }

    /**
     * 设置特效在时间线的展示区间。
     *
     * @param _from 起始时间（单位：秒）
     * @param _to   结束时间（单位：秒）
     */
    public EffectInfo setTimelineRange(final float _from, final float _to) {
        // Values are stored as given; neither order nor sign is checked here.
        mStartTime = _from;
        mEndTime = _to;

        return this;
    }

    @Override
    public String toString() {
        return "EffectInfo{" +
                "mId=" + mId +
                ", mEffectType=" + mEffectType +
                ", mFilterId=" + mFilterId +
                ", mDuration=" + mDuration +
                ", mFilterConfig=" + mFilterConfig +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                ", mTag=" + mTag +
                ", nApplyRange=" + nApplyRange +
                ", mPIPMediaobject=" + mPIPMediaobject +
                ", mObject=" + mObject +
                ", mSpeed=" + mSpeed +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // 写入版本号
        dest.writeString(VER_TAG);
        // The fields below must stay in the order the Parcel constructor reads them. Changing one
        // side alone shifts every later field.
        dest.writeInt(ver);
        dest.writeInt(mId);

        dest.writeFloat(mSpeed);
        dest.writeTypedList(mUniformParamList);
        dest.writeFloat(mDuration);

        dest.writeParcelable(mPIPMediaobject, flags);

        dest.writeInt(nApplyRange);

        dest.writeValue(mFilterConfig);
        dest.writeInt(mFilterId);

        int tag = TAG_OTHER;
        // Parcelable is checked first, so a tag that is both Parcelable and Serializable is
        // written as Parcelable.
        if (mTag instanceof Parcelable) {
            tag = TAG_PARCEL;
        } else if (mTag instanceof Serializable) {
            tag = TAG_SERIALIZABLE;
        }
        dest.writeInt(tag);

        switch (tag) {
            case TAG_PARCEL:
                dest.writeParcelable((Parcelable) mTag, flags);
                break;
            case TAG_SERIALIZABLE:
                dest.writeSerializable((Serializable) mTag);
                break;
        }

        // Type, start and end come last because they are the only fields the older unversioned
        // layout holds. The type is stored as its enum ordinal, so reordering EffectType constants
        // changes what stored parcels decode to.
        dest.writeInt(mEffectType.ordinal());
        dest.writeFloat(mStartTime);
        dest.writeFloat(mEndTime);
    }

    /**
     * 构造函数
     */
    public EffectInfo() {
        mId = hashCode();
    }

    /**
     * Only the filter id is set; type stays NONE and the timeline range stays at its defaults.
     */
    public EffectInfo(final int _fid) {
        setFilterId(_fid);
        mId = hashCode();
    }

    /**
     * Instantiates a new effect info. {@link VisualFilterConfig}
     *
     * @param _f the _f
     */
    public EffectInfo(final VisualFilterConfig _f) {
        setFilterConfig(_f);
        mId = hashCode();
    }

    public EffectInfo(final Parcel in) {
        // The start position is saved so the stream can be rewound when no marker is found.
        final int init = in.dataPosition();
        final String FLAG = in.readString();
        if (VER_TAG.equals(FLAG)) {
            final int tmp = in.readInt();
            // Each field is read only if the stored version is at least the one that introduced
            // it. Fields not read keep their initializers, so a version 5 parcel yields speed 1,
            // an empty uniform list and mId 0.
            if (tmp >= 6) {
                mId = in.readInt();

                mSpeed = in.readFloat();
                mUniformParamList = in.createTypedArrayList(UniformParam.CREATOR);
            }
            if (tmp >= 5) {
                mDuration = in.readFloat();
            }

            if (tmp >= 4) {
                mPIPMediaobject = in.readParcelable(MediaObject.class.getClassLoader());
            }

            if (tmp >= 3) {
                nApplyRange = in.readInt();
            }

            if (tmp >= 2) {
                mFilterConfig = (VisualFilterConfig) in
                        .readValue(VisualFilterConfig.class.getClassLoader());
            }

            // The filter id and the tag are read for every versioned parcel, whatever its version.
            mFilterId = in.readInt();

            final int tag = in.readInt();
            switch (tag) {
                case TAG_PARCEL:
                    // The Parcelable tag is loaded with this class's class loader.
                    mTag = in.readParcelable(getClass().getClassLoader());
                    break;
                case TAG_SERIALIZABLE:
                    mTag = in.readSerializable();
                    break;
                default:
                    mTag = null;
                    break;
            }
        } else {
            // No marker means the older layout. The position is rewound and only type, start and
            // end are read, leaving every other field at its default.
            in.setDataPosition(init);
        }

        // Shared tail read in both layouts, matching the last three writes of writeToParcel.
        mEffectType = EffectType.values()[in.readInt()];
        mStartTime = in.readFloat();
        mEndTime = in.readFloat();
    }

    public void bindInternalObject(Object obj) {
        // Not written to the parcel, so an unparceled object has no binding until this is called
        // again.
        mBind = obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @EffectApplyRange
    public int getApplyRange() {
        return nApplyRange;
    }

    @Override
    public Object getBindObject() {
        return mBind;
    }

    /**
     * 附加数据
     *
     * @return Object 数据
     */
    public Object getData() {
        return mObject;
    }

    /**
     * 时间线上 特效展示时间
     *
     * @return 单位：秒
     * @see #setDuration(float)
     */
    public float getDuration() {
        return mDuration;
    }

    /***
     * Gets the effect type.
     *
     * @return the effect type
     */
    public EffectType getEffectType() {
        return mEffectType;
    }

    /**
     * 特效应用结束时间（单位：秒）， 详细支持请参见{@link #setTimelineRange(float, float)}
     *
     * @return 时间轴结束位置
     */
    public float getEndTime() {
        return mEndTime;
    }

    /**
     * 滤镜参数配置
     *
     * @return the filter config
     */
    public VisualFilterConfig getFilterConfig() {
        return mFilterConfig;
    }

    public MediaObject getPIPMediaobject() {
        return mPIPMediaobject;
    }

    /**
     * 特效单次出现时间，单位 秒
     *
     * @return {@link #getDuration()} 乘以倍速（倍速最小按 0.01 计算）
     */
    public float getSingleDuration() {
        // Speed is floored at 0.01, so duration 2 with speed 0 gives 0.02 instead of 0.
        return mDuration * Math.max(0.01f, mSpeed);
    }

    /**
     * 获取特效播放倍速。
     *
     * @return 特效倍速
     * @see #getSingleDuration()
     * @see #setDuration(float)
     */
    public float getSpeed() {
        return mSpeed;
    }

    /**
     * 特效应用起始时间（单位：秒） ，详细支持请参见{@link #setTimelineRange(float, float)}
     *
     * @return timeline 起始时间显示位置 ， 单位 : 秒
     */
    public float getStartTime() {
        return mStartTime;
    }

    /**
     * 当前特效提示信息:
     * <p>
     * Parcelable 与 Serializable 类型会被写入 Parcel。
     * <p>
     * 如果需要保存多个信息，请封装后传入。 <br>
     *
     * @return the tag
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * 用于调整方式的参数列表
     *
     * @return the uniform param list
     */
    public ArrayList<UniformParam> getUniformParamList() {
        return mUniformParamList;
    }

    /***
     * Checks if is adjust.
     *
     * @return true, if is adjust
     */
    public boolean isAdjust() {
        // True when uniform parameters exist or a positive duration is set, so a duration alone
        // counts as adjustable.
        return (null != mUniformParamList && mUniformParamList.size() > 0)
                || (mDuration > 0);
    }

    /***
     * 当前效果图层为全局，还是画中画
     *
     * @param range {@link EffectApplyRange}
     */
    public void setApplyRange(@EffectApplyRange int range) {
        nApplyRange = range;
    }

    /**
     * {@link #getData()}
     *
     * @param object 数据
     */
    public void setData(Object object) {
        mObject = object;
    }

    /**
     * 设置特效播放时间
     *
     * @param _d
     *            the _d
     */
    public void setDuration(float _d) {
        mDuration = _d;
    }

    /***
     * Sets the effect type.
     *
     * @param _t
     *            the new effect type
     */
    public void setEffectType(EffectType _t) {
        mEffectType = _t;
    }

    /**
     * Sets the filter config.
     *
     * @param _filterConfig the filter config
     */
    public EffectInfo setFilterConfig(final VisualFilterConfig _filterConfig) {
        mFilterConfig = _filterConfig;

        return this;
    }

    /**
     * 通过滤镜Id直接设置滤镜效果。
     *
     * @param id 滤镜id , 具体值参看{@link #getFilterId()}
     */
    public void setFilterId(int id) {
        this.mFilterId = id;
    }

    public void setPIPMediaobject(
            MediaObject PIPMediaobject) {
        mPIPMediaobject = PIPMediaobject;
    }

    /***
     * 设置特效播放倍速。
     * <p>仅在{@link #getDuration()}大于0时生效。
     *
     * @param _s 默认1
     */
    public void setSpeed(float _s) {
        mSpeed = _s;
    }

    /**
     * {@link #getTag()}
     */
    public void setTag(final Object _o) {
        mTag = _o;
    }

    /***
     * 设置参数
     *
     * @param _uniformParamList
     *            the new uniform param list
     */
    public void setUniformParamList(
            ArrayList<UniformParam> _uniformParamList) {
        mUniformParamList = _uniformParamList;
    }

    /**
     * 标识特效存在的Id值。
     */
    private int mId;
    /***
     * The Enum EffectType 滤镜类型
     */
    @Deprecated
    private EffectType mEffectType = EffectType.NONE;
    /**
     * 外部传入的滤镜id。
     */
    private int mFilterId = Unknown;
    /**
     * 时间线上 特效展示时间
     */
    private float mDuration = 0;
    /*** 滤镜参数文件对象， 可用此条件自定义滤镜 */
    private VisualFilterConfig mFilterConfig;
    /**
     * 特效应用起始时间（单位：秒） ，详细支持请参见{@link #setTimelineRange(float, float)}
     */
    private float mStartTime = 0;
    /**
     * 特效应用结束时间（单位：秒），详细支持请参见{@link #setTimelineRange(float, float)}
     */
    private float mEndTime = 3;
    /*** 调整参数列表 */
    private ArrayList<UniformParam> mUniformParamList = new ArrayList<>();
    /**
     * 自带提示参数对象，将会在对象发生copy时，返回给对象。
     */
    private Object mTag;
    /**
     * 应用范围：全局或画中画
     */
    @EffectApplyRange
    private int nApplyRange = 1;
    /**
     * Runtime-only link set by bindInternalObject. It is skipped by writeToParcel, copyValue and
     * toString.
     */
    private transient Object mBind;

    /**
     * 画中画时有效，且需要通过{@link #nApplyRange} 参数标识
     */
    private MediaObject mPIPMediaobject;
    /**
     * {@link #getData()}
     */
    private Object mObject;
    /**
     * 特效播放倍速 {@link #getSpeed()}
     */
    private float mSpeed = 1;
}
