// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.ParticleEffect (not in the tree). It keeps its configuration and timing, and records emit positions as history when asked; the engine would simulate and draw the particles.
package com.alvaza.internal.editor.modal;

import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ParticleEffect extends VisualM {
    /** Emitter and particle settings; setters chain. */
    public static class Config {
        String framePath;
        String maskPath;
        boolean atlas;
        int startColor;
        int startColorVar;
        int endColor;
        int endColorVar;
        float duration;
        float life;
        float lifeVar;
        int maxParticles;
        float startParticleSize;
        float startParticleSizeVar;
        float endParticleSize;
        float endParticleSizeVar;
        float angle;
        float angleVar;
        float startSpain;
        float startSpainVar;
        float endSpain;
        float endSpainVar;
        boolean yCoordFlipped;
        int blendFunc;
        int sourceRendingMode;
        PointF sourcePositionVar;
        final ArrayList<PointF> pointList = new ArrayList<>();
        int emitterType;
        PointF center;
        float distance;
        float distanceVar;
        float radialAccel;
        float radialAccelVar;
        float tangentialAccel;
        float tangentialAccelVar;
        boolean rotationIsDir;
        float minRadius;
        float minRadiusVar;
        float maxRadius;
        float maxRadiusVar;
        float rotatePerSecond;
        float rotatePerSecondVar;

        public Config setFramePath(String path) { framePath = path; return this; }
        public Config setMaskPath(String path, boolean atlas) { maskPath = path; this.atlas = atlas; return this; }
        public Config setStartColor(int c) { startColor = c; return this; }
        public Config setStartColorVar(int c) { startColorVar = c; return this; }
        public Config setEndColor(int c) { endColor = c; return this; }
        public Config setEndColorVar(int c) { endColorVar = c; return this; }
        public Config setDuration(float d) { duration = d; return this; }
        public Config setLife(float v) { life = v; return this; }
        public Config setLifeVar(float v) { lifeVar = v; return this; }
        public Config setMaxParticles(int v) { maxParticles = v; return this; }
        public Config setStartParticleSize(float v) { startParticleSize = v; return this; }
        public Config setStartParticleSizeVar(float v) { startParticleSizeVar = v; return this; }
        public Config setEndParticleSize(float v) { endParticleSize = v; return this; }
        public Config setEndParticleSizeVar(float v) { endParticleSizeVar = v; return this; }
        public Config setAngle(float v) { angle = v; return this; }
        public Config setAngleVar(float v) { angleVar = v; return this; }
        public Config setStartSpain(float v) { startSpain = v; return this; }
        public Config setStartSpainVar(float v) { startSpainVar = v; return this; }
        public Config setEndSpain(float v) { endSpain = v; return this; }
        public Config setEndSpainVar(float v) { endSpainVar = v; return this; }
        public Config setYCoordFlipped(boolean v) { yCoordFlipped = v; return this; }
        public Config setBlendFunc(int v) { blendFunc = v; return this; }
        public Config setSourceRendingMode(int v) { sourceRendingMode = v; return this; }

        public void setSourcePositionVar(PointF p) {
            sourcePositionVar = p;
        }

        public void setPointList(ArrayList<PointF> points) {
            pointList.clear();
            pointList.addAll(points);
        }

        /** Gravity emitter (type 2). */
        public void setGravityParams(PointF center, float distance, float distanceVar, float radialAccel,
                                     float radialAccelVar, float tangentialAccel, float tangentialAccelVar) {
            setGravity(2, center, distance, distanceVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar);
        }

        /** Gravity emitter whose particles turn with their direction (type 0). */
        public void setGravityParamsWithRotation(PointF center, float distance, float distanceVar, float radialAccel,
                                                 float radialAccelVar, float tangentialAccel, float tangentialAccelVar,
                                                 boolean rotationIsDir) {
            setGravity(0, center, distance, distanceVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar);
            this.rotationIsDir = rotationIsDir;
        }

        private void setGravity(int type, PointF center, float distance, float distanceVar, float radialAccel,
                                float radialAccelVar, float tangentialAccel, float tangentialAccelVar) {
            emitterType = type;
            this.center = center;
            this.distance = distance;
            this.distanceVar = distanceVar;
            this.radialAccel = radialAccel;
            this.radialAccelVar = radialAccelVar;
            this.tangentialAccel = tangentialAccel;
            this.tangentialAccelVar = tangentialAccelVar;
        }

        /** Radius emitter (type 1). */
        public void setRadiusParams(float minRadius, float minRadiusVar, float maxRadius, float maxRadiusVar,
                                    float rotatePerSecond, float rotatePerSecondVar) {
            emitterType = 1;
            this.minRadius = minRadius;
            this.minRadiusVar = minRadiusVar;
            this.maxRadius = maxRadius;
            this.maxRadiusVar = maxRadiusVar;
            this.rotatePerSecond = rotatePerSecond;
            this.rotatePerSecondVar = rotatePerSecondVar;
        }

        public int getEmitterType() { return emitterType; }
        public float getLife() { return life; }
        public float getLifeVar() { return lifeVar; }
        public int getMaxParticles() { return maxParticles; }
        public float getStartParticleSize() { return startParticleSize; }
        public float getStartParticleSizeVar() { return startParticleSizeVar; }
        public float getEndParticleSize() { return endParticleSize; }
        public float getEndParticleSizeVar() { return endParticleSizeVar; }
        public PointF getCenter() { return center; }
        public float getDistance() { return distance; }
        public float getDistanceVar() { return distanceVar; }
        public float getRadialAccel() { return radialAccel; }
        public float getRadialAccelVar() { return radialAccelVar; }
        public float getTangentialAccel() { return tangentialAccel; }
        public float getTangentialAccelVar() { return tangentialAccelVar; }
        public boolean isRotationIsDir() { return rotationIsDir; }
        public float getMinRadius() { return minRadius; }
        public float getMinRadiusVar() { return minRadiusVar; }
        public float getMaxRadius() { return maxRadius; }
        public float getMaxRadiusVar() { return maxRadiusVar; }
        public float getRotatePerSecond() { return rotatePerSecond; }
        public float getRotatePerSecondVar() { return rotatePerSecondVar; }
    }

    Config config;
    int actualDuration;
    int canvasWidth;
    int canvasHeight;
    float centerX;
    float centerY;
    boolean emitEnabled = true;
    boolean playEnabled = true;
    boolean paused;
    boolean historyEnabled;
    boolean pointsHistoryEnabled;
    byte[] historyData;
    final List<PointF> emitHistory = new ArrayList<>();

    public ParticleEffect(int durationMs) {
        this.duration = durationMs;
        setTimelineRange(0, durationMs);
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void applyConfig() {
        dirty = true;
    }

    public void setTimeline(int start, int end) {
        setTimelineRange(start, end);
    }

    public void setActualDuration(int ms) {
        actualDuration = ms;
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void setEmitEnabled(boolean enabled) {
        emitEnabled = enabled;
    }

    public void setPlayEnabled(boolean enabled) {
        playEnabled = enabled;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setHistoryEnabled(boolean enabled) {
        historyEnabled = enabled;
    }

    public void setPointsHistoryEnabled(boolean enabled) {
        pointsHistoryEnabled = enabled;
    }

    /** Moves the emitter; the position is recorded while points history is on. */
    public void setEmitPosition(PointF p) {
        if (pointsHistoryEnabled && p != null) {
            emitHistory.add(new PointF(p.x, p.y));
        }
    }

    public byte[] getHistoryData() {
        return historyData;
    }

    public void setHistoryData(byte[] data) {
        historyData = data;
    }

    /** The recorded emit positions as float pairs. */
    public byte[] getHistoryPointsData() {
        ByteBuffer buf = ByteBuffer.allocate(emitHistory.size() * 8);
        for (PointF p : emitHistory) {
            buf.putFloat(p.x).putFloat(p.y);
        }
        return buf.array();
    }

    public void setHistoryPointsData(byte[] data) {
        emitHistory.clear();
        if (data != null) {
            ByteBuffer buf = ByteBuffer.wrap(data);
            while (buf.remaining() >= 8) {
                emitHistory.add(new PointF(buf.getFloat(), buf.getFloat()));
            }
        }
    }

    public void refresh(boolean now) {
        dirty = true;
    }
}
