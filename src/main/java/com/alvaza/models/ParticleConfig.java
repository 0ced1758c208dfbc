/*
 * Holds the raw, parcelable description of a particle emitter and converts it into the engine's
 * ParticleEffect.Config. That description covers textures, blending, colors, lifetimes, sizes,
 * angles, and the gravity or radius emitter parameters. getConfig writes every stored value into
 * one cached config object, picks the emitter parameter set by emitterType, and returns that same
 * object on every call. Instances travel through a Parcel layout that opens with a marker string
 * and version before a long fixed field sequence, and readFromParcel also accepts parcels without
 * the marker. copy reuses the same Parcel path.
 */
package com.alvaza.models;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.internal.editor.modal.ParticleEffect;

/**
 * 粒子配置数据模型
 *
 * @shortDes 定义粒子配置数据
 */
public class ParticleConfig implements Parcelable {
    /**
     * 引擎默认值 {@link #blendFunc}
     */
    public static final int BLEND_FUNC_DEFAULT = 0;
    /**
     * 累加{@link #blendFunc}
     */
    public static final int BLEND_FUNC_ADDITIVE = 3;
    /**
     * 不混合{@link #blendFunc}
     */
    public static final int BLEND_FUNC_DISABLE = 2;
    /**
     * 非预乘,{@link #blendFunc}
     */
    public static final int BLEND_FUNC_NON_PREMULTIPLIED = 1;
    /**
     * 相加,{@link #blendFunc}
     */
    public static final int BLEND_FUNC_PLUS = 6;
    /**
     * 滤色,{@link #blendFunc}
     */
    public static final int BLEND_FUNC_SCREEN = 7;
    /**
     * 清除,{@link #blendFunc}
     */
    public static final int BLEND_FUNC_CLEAR = 4;
    /**
     * SRC_IN,{@link #blendFunc}
     */
    public static final int BLEND_FUNC_SRC_IN = 5;

    /**
     * Delegates to the Parcel constructor, which fills every field from the parcel rather than
     * from the no-argument defaults.
     */
    public static final Creator<ParticleConfig> CREATOR = new Creator<ParticleConfig>() {
        @Override
        public ParticleConfig createFromParcel(Parcel source) {
            return new ParticleConfig(source);
        }

        @Override
        public ParticleConfig[] newArray(int size) {
            return new ParticleConfig[size];
        }
    };
    /**
     * Texture path passed straight to the engine config; null by default, and null survives the
     * parcel because writeString and readString carry it.
     */
    private String framePath;
    /**
     * Mask path; getConfig hands it to the engine together with the atlas flag in one call.
     */
    private String maskPath;
    /**
     * 可选属性，阿特拉斯(纹理多合一)图像,默认 false
     */
    private boolean atlas;
    /**
     * 可选属性，纹理混合方式，默认 0
     */
    private int blendFunc;
    /**
     * 标记源发射颜色在滤镜效果下的表现
     */
    private int sourceRendingMode;

    /**
     * 可选属性，发射器模式，重力模式(0、2)或者半径模式(1)
     */
    private int emitterType;

    /**
     * Colors are plain ints passed through unchanged; all four default to 0.
     */
    private int startColor, startColorVar;
    private int endColor, endColorVar;

    /**
     * 粒子持续时间
     */
    private float duration;
    /**
     * Raw lifetime pair; Particle.refreshConfig multiplies both by 2 * max(1 - speed, 0.01) on the
     * engine config, not here.
     */
    private float life, lifeVar;
    /**
     * Default 100; the engine config receives (int)(maxParticles * 2 * density), truncated.
     */
    private int maxParticles;

    /**
     * Start sizes default to 0.05 and 0; each is multiplied by 2 * size on the engine config.
     */
    private float startParticleSize, startParticleSizeVar;
    /**
     * endParticleSize defaults to -1, and Particle's size scaling multiplies it like any other
     * value.
     */
    private float endParticleSize, endParticleSizeVar;
    /**
     * Angle pair, passed through unscaled.
     */
    private float angle, angleVar;
    /**
     * startSpain pair, stored and passed through unscaled.
     */
    private float startSpain, startSpainVar;
    /**
     * endSpain pair, likewise unscaled.
     */
    private float endSpain, endSpainVar;

    /**
     * Null when unset or when read from a parcel without the marker. getConfig sets it on the
     * engine config only when non-null, and Particle uses it only while its own point list is
     * empty.
     */
    private PointF sourcePositionVar;

    /**
     * y坐标反转
     */
    private boolean yCoordFlipped;

    //重力属性=0，中心点
    private PointF center;
    /**
     * Gravity distance pair for emitter types 0 and 2, multiplied by Particle's distance factor.
     */
    private float distance, distanceVar;
    /**
     * Radial acceleration pair, passed to both gravity types unscaled.
     */
    private float radialAccel, radialAccelVar;
    /**
     * Tangential acceleration pair, also unscaled.
     */
    private float tangentialAccel, tangentialAccelVar;

    //半径属性=1，半径
    private float minRadius, minRadiusVar;
    private float maxRadius, maxRadiusVar;
    /**
     * Rotation speed pair for type 1, passed through without scaling.
     */
    private float rotatePerSecond, rotatePerSecondVar;
    /**
     * Read only by emitter type 0 through setGravityParamsWithRotation; false unless set or
     * parcelled.
     */
    private boolean rotationIsDir;
    /**
     * Cached engine config, created on the first getConfig and reused; transient and not
     * parcelled, so copies and parcel-built instances start without one.
     */
    private transient ParticleEffect.Config effectConfig;


    /**
     * duration and endParticleSize start at -1 and center at (0.5, 0.5); rotationIsDir,
     * yCoordFlipped and sourcePositionVar keep the Java defaults false, false and null.
     */
    public ParticleConfig() {
        framePath = null;
        maskPath = null;
        atlas = false;
        blendFunc = BLEND_FUNC_DEFAULT;
        sourceRendingMode = 0;
        emitterType = 0;
        startColor = startColorVar = 0;
        endColor = endColorVar = 0;
        duration = -1;
        life = 0.5f;
        lifeVar = 0.0f;
        maxParticles = 100;
        startParticleSize = 0.05f;
        startParticleSizeVar = 0.0f;
        endParticleSize = -1.0f;
        endParticleSizeVar = 0.0f;
        angle = angleVar = 0.0f;
        startSpain = startSpainVar = 0.0f;
        endSpain = endSpainVar = 0.0f;
        center = new PointF(0.5f, 0.5f);
        distance = distanceVar = 0.0f;
        radialAccel = radialAccelVar = 0.0f;
        tangentialAccel = tangentialAccelVar = 0.0f;
        minRadius = minRadiusVar = 0.0f;
        maxRadius = maxRadiusVar = 0.0f;
        rotatePerSecond = rotatePerSecondVar = 0.0f;
    }

    /**
     * @exclude
     */
    public ParticleConfig copy() {
        // Parcel round trip: the copy gets every written field, including its own center PointF
        // object, but not effectConfig.
        ParticleConfig pc = new ParticleConfig();
        Parcel p = Parcel.obtain();
        writeToParcel(p, 0);
        // Rewinds so readFromParcel sees the marker written first.
        p.setDataPosition(0);
        pc.readFromParcel(p);
        p.recycle();
        return pc;
    }

    /**
     * @drawName getConfig
     * @descinfo 获取底层粒子配置。
     */
    public ParticleEffect.Config getConfig() {
        // Created lazily once; later calls reuse and overwrite the same object.
        if (effectConfig == null) {
            effectConfig = new ParticleEffect.Config();
        }
        // Every call rewrites all base fields, so earlier changes made on the engine object, such
        // as Particle's scaling, are replaced by the raw values.
        effectConfig.setFramePath(framePath)
                .setMaskPath(maskPath, atlas)
                .setStartColor(startColor)
                .setStartColorVar(startColorVar)
                .setEndColor(endColor)
                .setEndColorVar(endColorVar)
                .setDuration(duration)
                .setLife(life)
                .setLifeVar(lifeVar)
                .setMaxParticles(maxParticles)
                .setStartParticleSize(startParticleSize)
                .setStartParticleSizeVar(startParticleSizeVar)
                .setEndParticleSize(endParticleSize)
                .setEndParticleSizeVar(endParticleSizeVar)
                .setAngle(angle)
                .setAngleVar(angleVar)
                .setStartSpain(startSpain)
                .setStartSpainVar(startSpainVar)
                .setEndSpain(endSpain)
                .setEndSpainVar(endSpainVar)
                .setYCoordFlipped(yCoordFlipped)
                .setBlendFunc(blendFunc)
                .setSourceRendingMode(sourceRendingMode);
        // Only a non-null value is passed on.
        if (sourcePositionVar != null)
            effectConfig.setSourcePositionVar(sourcePositionVar);
        // Types 2 and 0 share the gravity values, type 0 also passing rotationIsDir; type 1 takes
        // the radius set; any other value sets no emitter parameters.
        if (emitterType == 2) {
            effectConfig.setGravityParams(center, distance, distanceVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar);
        } else if (emitterType == 1) {
            effectConfig.setRadiusParams(minRadius, minRadiusVar, maxRadius, maxRadiusVar, rotatePerSecond, rotatePerSecondVar);
        } else if (emitterType == 0) {
            effectConfig.setGravityParamsWithRotation(center, distance, distanceVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar, rotationIsDir);
        }

        // Returns the cached object, so a caller that changes it alters what the next caller
        // receives until getConfig runs again.
        return effectConfig;
    }


    /**
     * @exclude
     */
    public void readFromParcel(Parcel in) {
        // Remembers the start so a parcel without the marker can be rewound.
        final int c = in.dataPosition();
        final String cont = in.readString();
        if ("220426particleConfig".equals(cont)) {
            final int ver = in.readInt();
            // writeToParcel writes version 1, and any version from 1 up reads sourcePositionVar.
            if (ver >= 1) {
                sourcePositionVar = in.readParcelable(PointF.class.getClassLoader());
            }
        } else {
            // Without the marker, sourcePositionVar is cleared and the position rewound, so the
            // string just read is read again as framePath.
            sourcePositionVar = null;
            in.setDataPosition(c);
        }
        // From here the read order must match writeToParcel field for field; one shift would
        // misread every later value.
        framePath = in.readString();
        maskPath = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        atlas = in.readByte() != 0;
        blendFunc = in.readInt();
        sourceRendingMode = in.readInt();
        emitterType = in.readInt();
        startColor = in.readInt();
        startColorVar = in.readInt();
        endColor = in.readInt();
        endColorVar = in.readInt();
        duration = in.readFloat();
        life = in.readFloat();
        lifeVar = in.readFloat();
        maxParticles = in.readInt();
        startParticleSize = in.readFloat();
        startParticleSizeVar = in.readFloat();
        endParticleSize = in.readFloat();
        endParticleSizeVar = in.readFloat();
        angle = in.readFloat();
        angleVar = in.readFloat();
        startSpain = in.readFloat();
        startSpainVar = in.readFloat();
        endSpain = in.readFloat();
        endSpainVar = in.readFloat();

        // center comes back as a new PointF, or null if null was written.
        center = in.readParcelable(PointF.class.getClassLoader());
        distance = in.readFloat();
        distanceVar = in.readFloat();
        radialAccel = in.readFloat();
        radialAccelVar = in.readFloat();
        tangentialAccel = in.readFloat();
        tangentialAccelVar = in.readFloat();
        minRadius = in.readFloat();
        minRadiusVar = in.readFloat();
        maxRadius = in.readFloat();
        maxRadiusVar = in.readFloat();
        rotatePerSecond = in.readFloat();
        rotatePerSecondVar = in.readFloat();
        // rotationIsDir and yCoordFlipped are the last two bytes, in the same order writeToParcel
        // uses.
        rotationIsDir = in.readByte() != 0;
        yCoordFlipped = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "ParticleConfig{"
                + "framePath='" + framePath + '\'' +
                ", maskPath='" + maskPath + '\'' +
                ", atlas=" + atlas +
                ", blendFunc=" + blendFunc +
                ", sourceRendingMode=" + sourceRendingMode +
                ", emitterType=" + emitterType +
                ", startColor=" + startColor +
                ", startColorVar=" + startColorVar +
                ", endColor=" + endColor +
                ", endColorVar=" + endColorVar +
                ", duration=" + duration +
                ", life=" + life +
                ", lifeVar=" + lifeVar +
                ", maxParticles=" + maxParticles +
                ", startParticleSize=" + startParticleSize +
                ", startParticleSizeVar=" + startParticleSizeVar +
                ", endParticleSize=" + endParticleSize +
                ", endParticleSizeVar=" + endParticleSizeVar +
                ", angle=" + angle +
                ", angleVar=" + angleVar +
                ", startSpain=" + startSpain +
                ", startSpainVar=" + startSpainVar +
                ", endSpain=" + endSpain +
                ", endSpainVar=" + endSpainVar +
                ", center=" + center +
                ", distance=" + distance +
                ", distanceVar=" + distanceVar +
                ", radialAccel=" + radialAccel +
                ", radialAccelVar=" + radialAccelVar +
                ", tangentialAccel=" + tangentialAccel +
                ", tangentialAccelVar=" + tangentialAccelVar +
                ", minRadius=" + minRadius +
                ", minRadiusVar=" + minRadiusVar +
                ", maxRadius=" + maxRadius +
                ", maxRadiusVar=" + maxRadiusVar +
                ", rotatePerSecond=" + rotatePerSecond +
                ", rotatePerSecondVar=" + rotatePerSecondVar +
                ", rotationIsDir=" + rotationIsDir +
                ", yCoordFlipped=" + yCoordFlipped +
                ", mConfig=" + effectConfig +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker and version come first so readFromParcel can tell this layout from the older one
        // that starts with framePath.
        dest.writeString("220426particleConfig");
        dest.writeInt(1);
        // writeParcelable also records null, so an unset sourcePositionVar reads back as null.
        dest.writeParcelable(sourcePositionVar, flags);
        // Either path may be null; writeString carries that through.
        dest.writeString(framePath);
        dest.writeString(maskPath);
        // Written as 1 or 0 and read back with a non-zero test.
        dest.writeByte(atlas ? (byte) 1 : (byte) 0);
        dest.writeInt(blendFunc);
        dest.writeInt(sourceRendingMode);
        dest.writeInt(emitterType);
        dest.writeInt(startColor);
        dest.writeInt(startColorVar);
        dest.writeInt(endColor);
        dest.writeInt(endColorVar);
        dest.writeFloat(duration);
        dest.writeFloat(life);
        dest.writeFloat(lifeVar);
        dest.writeInt(maxParticles);
        dest.writeFloat(startParticleSize);
        dest.writeFloat(startParticleSizeVar);
        dest.writeFloat(endParticleSize);
        dest.writeFloat(endParticleSizeVar);
        dest.writeFloat(angle);
        dest.writeFloat(angleVar);
        dest.writeFloat(startSpain);
        dest.writeFloat(startSpainVar);
        dest.writeFloat(endSpain);
        dest.writeFloat(endSpainVar);
        // center is nested as a parcelable between the emitter type's other gravity values.
        dest.writeParcelable(center, flags);
        dest.writeFloat(distance);
        dest.writeFloat(distanceVar);
        dest.writeFloat(radialAccel);
        dest.writeFloat(radialAccelVar);
        dest.writeFloat(tangentialAccel);
        dest.writeFloat(tangentialAccelVar);

        // Radius values follow the gravity block in the same order readFromParcel expects.
        dest.writeFloat(minRadius);
        dest.writeFloat(minRadiusVar);
        dest.writeFloat(maxRadius);
        dest.writeFloat(maxRadiusVar);
        dest.writeFloat(rotatePerSecond);
        dest.writeFloat(rotatePerSecondVar);
        // The two trailing flag bytes close the layout.
        dest.writeByte(rotationIsDir ? (byte) 1 : (byte) 0);
        dest.writeByte(yCoordFlipped ? (byte) 1 : (byte) 0);

    }

    /**
     * Does not chain to the no-argument constructor; every field comes from the parcel.
     */
    public ParticleConfig(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * @drawName getAngle
     * @descinfo 可选属性，角度
     */
    public float getAngle() {
        return angle;
    }

    /**
     * @drawName getAngleVar
     * @descinfo 可选属性，角度范围
     */
    public float getAngleVar() {
        return angleVar;
    }

    /**
     * 可选属性，纹理混合方式，默认 0
     *
     * @see #blendFunc
     */
    public int getBlendFunc() {
        return blendFunc;
    }

    /**
     * @drawName getCenter   |
     * @descinfo 可选属性，发生器重力中心点，默认(0.5f,0.5f)
     */
    public PointF getCenter() {
        // Returns the stored object itself, so changing it changes this config; emitter type 0
        // uses it, while Particle substitutes its own point for type 2.
        return center;
    }

    /**
     * @drawName getDistance
     * @descinfo 可选属性，公转距离，公转以center为中心
     */
    public float getDistance() {
        return distance;
    }

    /**
     * @drawName getDistanceVar
     * @descinfo 可选属性，公转距离的范围
     */
    public float getDistanceVar() {
        return distanceVar;
    }

    /**
     * @drawName getDuration
     * @descinfo  可选属性，粒子持续时间，默认为-1
     */
    public float getDuration() {
        // Defaults to -1 and is passed to the engine config unchanged.
        return duration;
    }

    /**
     * 可选属性，发射器模式，重力模式(0、2)或者半径模式(1)
     */
    public int getEmitterType() {
        // getConfig recognises 0 and 2 as gravity modes and 1 as radius mode.
        return emitterType;
    }

    /**
     * @drawName getEndColor
     * @descinfo 可选属性，粒子消失颜色
     */
    public int getEndColor() {
        return endColor;
    }

    /**
     * @drawName getEndColorVar
     * @descinfo 可选属性，粒子消失颜色范围
     */
    public int getEndColorVar() {
        return endColorVar;
    }

    /**
     * @drawName getEndParticleSize
     * @descinfo 可选属性，粒子消失尺寸
     */
    public float getEndParticleSize() {
        // Raw value; defaults to -1 before any scaling.
        return endParticleSize;
    }

    /**
     * @drawName getEndParticleSizeVar
     * @descinfo 可选属性，粒子消失尺寸范围
     */
    public float getEndParticleSizeVar() {
        return endParticleSizeVar;
    }

    /**
     * @drawName getEndSpain
     * @descinfo 可选属性，粒子消失时的旋转角度（可自转）
     */
    public float getEndSpain() {
        return endSpain;
    }

    /**
     * @drawName getEndSpainVar
     * @descinfo 可选属性，粒子消失时的旋转角度范围
     */
    public float getEndSpainVar() {
        return endSpainVar;
    }

    /**
     * 可选属性，粒子图片
     */
    public String getFramePath() {
        return framePath;
    }

    /**
     * @drawName getLife
     * @descinfo 可选属性，粒子生命时长
     */
    public float getLife() {
        // Raw value before Particle's speed scaling.
        return life;
    }

    /**
     * @drawName getLifeVar
     * @descinfo 可选属性，粒子生命时长范围
     */
    public float getLifeVar() {
        return lifeVar;
    }

    /**
     * @drawName getMaskPath
     * @descinfo  可选属性，粒子模板遮罩图片
     */
    public String getMaskPath() {
        return maskPath;
    }

    /**
     * @drawName getMaxParticles
     * @descinfo  可选属性，最大粒子数量
     */
    public int getMaxParticles() {
        // Raw value before Particle's density scaling.
        return maxParticles;
    }

    /**
     * @drawName getMaxRadius
     * @descinfo  可选属性，最大半径
     */
    public float getMaxRadius() {
        return maxRadius;
    }

    /**
     * @drawName getMaxRadiusVar
     * @descinfo 可选属性，最大半径范围
     */
    public float getMaxRadiusVar() {
        return maxRadiusVar;
    }

    /**
     * @drawName getMinRadius
     * @descinfo 可选属性，最小半径
     */
    public float getMinRadius() {
        return minRadius;
    }

    /**
     * @drawName getMinRadiusVar
     * @descinfo 可选属性，最小半径范围
     */
    public float getMinRadiusVar() {
        return minRadiusVar;
    }

    /**
     * @drawName getRadialAccel
     * @descinfo 可选属性，向心加速度
     */
    public float getRadialAccel() {
        return radialAccel;
    }

    /**
     * @drawName    getRadialAccelVar
     * @descinfo 可选属性，向心加速度，范围
     */
    public float getRadialAccelVar() {
        return radialAccelVar;
    }

    /**
     * @drawName getRotatePerSecond
     * @descinfo 可选属性，粒子自转角速度
     */
    public float getRotatePerSecond() {
        return rotatePerSecond;
    }

    /**
     * @drawName getRotatePerSecondVar
     * @descinfo 可选属性，粒子自转角速度范围
     */
    public float getRotatePerSecondVar() {
        return rotatePerSecondVar;
    }

    /**
     * @drawName getSourcePositionVar
     * @descinfo 可选属性，发射点位置的范围
     */
    public PointF getSourcePositionVar() {
        // May be null, both by default and after reading a parcel without the marker.
        return sourcePositionVar;
    }

    /**
     * @drawName getSourceRendingMode
     * @descinfo 标记源发射颜色在滤镜效果下的表现
     */
    public int getSourceRendingMode() {
        return sourceRendingMode;
    }

    /**
     * @drawName getStartColor
     * @descinfo 可选属性，粒子初始颜色
     */
    public int getStartColor() {
        return startColor;
    }

    /**
     * @drawName getStartColorVar
     * @descinfo 可选属性，粒子初始颜色范围
     */
    public int getStartColorVar() {
        return startColorVar;
    }

    /**
     * @drawName getStartParticleSize
     * @descinfo  可选属性，粒子初始尺寸
     */
    public float getStartParticleSize() {
        return startParticleSize;
    }

    /**
     * @drawName getStartParticleSizeVar
     * @descinfo 可选属性，粒子初始尺寸范围
     */
    public float getStartParticleSizeVar() {
        return startParticleSizeVar;
    }

    /**
     * @drawName getStartSpain
     * @descinfo 可选属性，粒子初始时的旋转角度（可自转）
     */
    public float getStartSpain() {
        return startSpain;
    }

    /**
     * @drawName getStartSpainVar
     * @descinfo 可选属性，粒子初始时的旋转角度范围
     */
    public float getStartSpainVar() {
        return startSpainVar;
    }

    /**
     * @drawName getTangentialAccel
     * @descinfo 可选属性，切向的加速度，粒子圆周运动的加速度
     */
    public float getTangentialAccel() {
        return tangentialAccel;
    }

    /**
     * @drawName getTangentialAccelVar
     * @descinfo 可选属性，切向加速度范围
     */
    public float getTangentialAccelVar() {
        return tangentialAccelVar;
    }

    /**
     * @drawName isAtlas
     * @descinfo 可选属性，阿特拉斯(纹理多合一)图像,默认 false
     */
    public boolean isAtlas() {
        return atlas;
    }

    /**
     * @drawName isRotationIsDir   |
     * @descinfo 可选属性，粒子自转的方向
     */
    public boolean isRotationIsDir() {
        return rotationIsDir;
    }

    /**
     * @drawName isyCoordFlipped
     * @descinfo y坐标反转
     */
    public boolean isyCoordFlipped() {
        return yCoordFlipped;
    }

    /**
     * @drawName setAngle
     * @descinfo 可选属性，角度
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * @drawName setAngleVar   |
     * @descinfo 可选属性，角度范围
     */
    public void setAngleVar(float angleVar) {
        this.angleVar = angleVar;
    }

    /**
     * @drawName setAtlas
     * @descinfo 可选属性，阿特拉斯(纹理多合一)图像,默认 false
     */
    public void setAtlas(boolean atlas) {
        this.atlas = atlas;
    }

    /**
     * @drawName setBlendFunc
     * @descinfo 可选属性，纹理混合方式，默认 0<br>
     * 枚举:0-7
     * @see #BLEND_FUNC_DEFAULT
     * @see #BLEND_FUNC_NON_PREMULTIPLIED
     * @see #BLEND_FUNC_DISABLE
     * @see #BLEND_FUNC_ADDITIVE
     * @see #BLEND_FUNC_CLEAR
     * @see #BLEND_FUNC_SRC_IN
     * @see #BLEND_FUNC_PLUS
     * @see #BLEND_FUNC_SCREEN
     */
    public void setBlendFunc(int blendFunc) {
        // Stored as given, without a range check, and passed to the engine config unchanged.
        this.blendFunc = blendFunc;
    }

    /**
     * @drawName setCenter
     * @descinfo 可选属性，发生器重力中心点，默认(0.5f,0.5f)
     */
    public void setCenter(PointF center) {
        // Stores the given reference, so later changes to the caller's PointF show through here.
        this.center = center;
    }

    /**
     * @drawName setDistance
     * @descinfo 可选属性，公转距离，公转以center为中心
     */
    public void setDistance(float distance) {
        // Scaled on the engine config for types 0 and 2, e.g. 0.2 with a Particle distance factor
        // of 1.5 gives about 0.3.
        this.distance = distance;
    }

    /**
     * @drawName setDistanceVar
     * @descinfo  可选属性，公转距离的范围
     */
    public void setDistanceVar(float distanceVar) {
        this.distanceVar = distanceVar;
    }

    /**
     * @drawName setDuration
     * @descinfo 可选属性，粒子持续时间
     */
    public void setDuration(float duration) {
        // Passed to the engine config unchanged; the default is -1.
        this.duration = duration;
    }

    /**
     * @drawName setEmitterType               |
     * @descinfo 可选属性，发射器模式，重力模式(0、2)或者半径模式(1)
     */
    public void setEmitterType(int emitterType) {
        // Values other than 0, 1 or 2 make getConfig set no emitter parameters.
        this.emitterType = emitterType;
    }

    /**
     * @drawName setEndColor
     * @descinfo 可选属性，粒子消失颜色
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * @drawName setEndColorVar
     * @descinfo 可选属性，粒子消失颜色范围
     */
    public void setEndColorVar(int endColorVar) {
        this.endColorVar = endColorVar;
    }

    /**
     * @drawName setEndParticleSize
     * @descinfo 可选属性，粒子消失尺寸
     */
    public void setEndParticleSize(float endParticleSize) {
        // Multiplied by 2 * size in Particle; with the default size 0.5 it stays as given.
        this.endParticleSize = endParticleSize;
    }

    /**
     * @drawName setEndParticleSizeVar
     * @descinfo 可选属性，粒子消失尺寸范围
     */
    public void setEndParticleSizeVar(float endParticleSizeVar) {
        this.endParticleSizeVar = endParticleSizeVar;
    }

    /**
     * @drawName setEndSpain
     * @descinfo 可选属性，粒子消失时的旋转角度（可自转）
     */
    public void setEndSpain(float endSpain) {
        this.endSpain = endSpain;
    }

    /**
     * @drawName setEndSpainVar
     * @descinfo 可选属性，粒子消失时的旋转角度范围
     */
    public void setEndSpainVar(float endSpainVar) {
        this.endSpainVar = endSpainVar;
    }

    /**
     * @drawName setFramePath
     * @descinfo 可选属性，粒子图片
     */
    public void setFramePath(String framePath) {
        // Null is accepted and survives parcelling.
        this.framePath = framePath;
    }

    /**
     * @drawName setLife
     * @descinfo 可选属性，粒子生命时长
     */
    public void setLife(float life) {
        // Scaled later by speed, e.g. life 1.0 with speed 0.75 gives 1.0*2*0.25 = 0.5.
        this.life = life;
    }

    /**
     * @drawName setLifeVar
     * @descinfo 可选属性，粒子生命时长范围
     */
    public void setLifeVar(float lifeVar) {
        this.lifeVar = lifeVar;
    }

    /**
     * @drawName setMaskPath
     * @descinfo 可选属性，粒子模板遮罩图片
     */
    public void setMaskPath(String maskPath) {
        // Paired with the atlas flag when getConfig passes it to the engine.
        this.maskPath = maskPath;
    }

    /**
     * @drawName setMaxParticles
     * @descinfo 可选属性，最大粒子数量
     */
    public void setMaxParticles(int maxParticles) {
        // Scaled later by density and truncated, e.g. 50 with density 0.25 gives 25.
        this.maxParticles = maxParticles;
    }

    /**
     * @drawName setMaxRadius
     * @descinfo 可选属性，最大半径
     */
    public void setMaxRadius(float maxRadius) {
        // Used only for emitter type 1, multiplied by Particle's distance factor.
        this.maxRadius = maxRadius;
    }

    /**
     * @drawName setMaxRadiusVar
     * @descinfo 可选属性，最大半径范围
     */
    public void setMaxRadiusVar(float maxRadiusVar) {
        this.maxRadiusVar = maxRadiusVar;
    }

    /**
     * @drawName setMinRadius        |
     * @descinfo 可选属性，最小半径
     */
    public void setMinRadius(float minRadius) {
        // Used only for emitter type 1, multiplied by Particle's distance factor.
        this.minRadius = minRadius;
    }

    /**
     * @drawName setMinRadiusVar
     * @descinfo 可选属性，最小半径范围
     */
    public void setMinRadiusVar(float minRadiusVar) {
        this.minRadiusVar = minRadiusVar;
    }

    /**
     * @drawName setRadialAccel    |
     * @descinfo 可选属性，向心加速度
     */
    public void setRadialAccel(float radialAccel) {
        // Passed to gravity types 0 and 2 without distance scaling.
        this.radialAccel = radialAccel;
    }

    /**
     * @drawName setRadialAccelVar
     * @descinfo 可选属性，向心加速度，范围
     */
    public void setRadialAccelVar(float radialAccelVar) {
        this.radialAccelVar = radialAccelVar;
    }

    /**
     * @drawName setRotatePerSecond
     * @descinfo 可选属性，粒子自转角速度
     */
    public void setRotatePerSecond(float rotatePerSecond) {
        // Read only for emitter type 1 and not scaled.
        this.rotatePerSecond = rotatePerSecond;
    }

    /**
     * @drawName setRotatePerSecondVar
     * @descinfo  可选属性，粒子自转角速度范围
     */
    public void setRotatePerSecondVar(float rotatePerSecondVar) {
        this.rotatePerSecondVar = rotatePerSecondVar;
    }

    /**
     * @drawName setRotationIsDir    |
     * @descinfo 可选属性，粒子自转的方向
     */
    public void setRotationIsDir(boolean rotationIsDir) {
        // Read only for emitter type 0.
        this.rotationIsDir = rotationIsDir;
    }

    /**
     * @drawName setSourcePositionVar
     * @descinfo 可选属性，发射点位置的范围
     */
    public void setSourcePositionVar(PointF sourcePositionVar) {
        // Stores the reference; null is allowed and makes getConfig skip this value.
        this.sourcePositionVar = sourcePositionVar;
    }

    /**
     * @drawName setSourceRendingMode    |
     * @descinfo 标记源发射颜色在滤镜效果下的表现
     */
    public void setSourceRendingMode(int sourceRendingMode) {
        this.sourceRendingMode = sourceRendingMode;
    }

    /**
     * @drawName setStartColor
     * @descinfo 可选属性，粒子初始颜色
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    /**
     * @drawName setStartColorVar
     * @descinfo  可选属性，粒子初始颜色范围
     */
    public void setStartColorVar(int startColorVar) {
        this.startColorVar = startColorVar;
    }

    /**
     * @drawName setStartParticleSize
     * @descinfo 可选属性，粒子初始尺寸
     */
    public void setStartParticleSize(float startParticleSize) {
        // Scaled later by size, e.g. 0.05 with size 1.0 gives 0.1.
        this.startParticleSize = startParticleSize;
    }

    /**
     * @drawName setStartParticleSizeVar   |
     * @descinfo 可选属性，粒子初始尺寸范围
     */
    public void setStartParticleSizeVar(float startParticleSizeVar) {
        this.startParticleSizeVar = startParticleSizeVar;
    }

    /**
     * @drawName setStartSpain
     * @descinfo  可选属性，粒子初始时的旋转角度（可自转）
     */
    public void setStartSpain(float startSpain) {
        this.startSpain = startSpain;
    }

    /**
     * @drawName setStartSpainVar
     * @descinfo 可选属性，粒子初始时的旋转角度范围
     */
    public void setStartSpainVar(float startSpainVar) {
        this.startSpainVar = startSpainVar;
    }

    /**
     * @drawName setTangentialAccel
     * @descinfo 可选属性，切向的加速度，粒子圆周运动的加速度
     */
    public void setTangentialAccel(float tangentialAccel) {
        this.tangentialAccel = tangentialAccel;
    }

    /**
     * @drawName setTangentialAccelVar
     * @descinfo  可选属性，切向加速度范围
     */
    public void setTangentialAccelVar(float tangentialAccelVar) {
        this.tangentialAccelVar = tangentialAccelVar;
    }

    /**
     * @drawName setyCoordFlipped
     * @descinfo y坐标反转
     */
    public void setyCoordFlipped(boolean yCoordFlipped) {
        // Passed to the engine config unchanged and parcelled as the last byte.
        this.yCoordFlipped = yCoordFlipped;
    }
}
