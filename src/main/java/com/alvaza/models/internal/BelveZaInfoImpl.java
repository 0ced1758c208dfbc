/*
 * Wraps an AEComposition with the layer metadata, trim values and render settings that one AE
 * fragment needs. classifyLayers gives an EDIT or NONE_EDIT type to layers still UNKNOWN, then
 * sorts and stores them. splitLayers must follow it to fill the editable and non-editable lists
 * that findLayer searches. copy() builds an instance on the same composition and adds each layer
 * entry through its own copy(). The list getters return new list objects, so callers cannot resize
 * the internal lists. Duration, frame rate and size all come from the composition.
 */
package com.alvaza.models.internal;

import com.alvaza.models.BelveZaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ae.animation.core.AEComposition;

public class BelveZaInfoImpl implements BelveZaInfo {

    private AEComposition composition; // 保存当前AE文件的信息
    /**
     * Full classified list, replaced on each classifyLayers call and the source that splitLayers
     * divides.
     */
    private List<LayerInfo> layers = new ArrayList<>(); // ae渲染的全部图层信息
    private List<LayerInfoImpl> editableLayers = new ArrayList<>(); // 用户可编辑的图层
    private List<LayerInfoImpl> noneEditLayers = new ArrayList<>(); // 用户不可编辑的图层
    private int width;
    private int height;
    // 片段的裁剪时间
    private float trimStart = 0;
    private float trimEnd = 0;
    public int flags;
    /**
     * setRenderType accepts only 0 or 1; AEFragTimeLine.draw treats 1 as the offscreen-bitmap
     * path.
     */
    private int renderType = 0; // 0, 硬渲染，1，非硬渲染
    private String imagesFolder;
    private boolean useAllScene;

    /**
     * Layers whose type is already set keep it. For version 2 and above, an UNKNOWN name that
     * starts with the replaceable key or contains the fromPic key becomes EDIT, and any other
     * becomes NONE_EDIT. For example, "Replaceable_1" lowercases to "replaceable_1" and becomes
     * EDIT. Older versions mark names containing "background" or 背景 as NONE_EDIT and the rest
     * EDIT. The input list itself is sorted in place. Null or empty input leaves layers empty.
     */
    public void classifyLayers(List<LayerInfoImpl> textLayers, int version) {
        // Cleared first, so repeated calls replace the list rather than add to it.
        layers.clear();
        if (textLayers != null && textLayers.size() > 0) {
            for (LayerInfo textLayer : textLayers) {
                if (textLayer.getLayerType() == LayerType.UNKNOWN) {
                    String layerName = textLayer.getName().toLowerCase();
                    if (version >= 2) {
                        if (layerName.startsWith(replaceableKey) || layerName.contains(fromPicKey)) {
                            textLayer.setLayerType(LayerType.EDIT);
                        } else {
                            textLayer.setLayerType(LayerType.NONE_EDIT);
                        }
                    } else {
                        if (layerName.contains("background".toLowerCase()) || layerName.contains("背景".toLowerCase())) {
                            textLayer.setLayerType(LayerType.NONE_EDIT);
                        } else {
                            textLayer.setLayerType(LayerType.EDIT);
                        }
                    }
                }
            }
            Collections.sort(textLayers);
            layers.addAll(textLayers);
        }
    }

    /**
     * The keys are lowercased once so that matching against the lowercased layer name ignores
     * case.
     */
    private static final String replaceableKey = "Replaceable".toLowerCase();
    private static final String fromPicKey = "fromPic".toLowerCase();
    @Override
    public BelveZaInfo copy() {
        // The private constructor copies only the composition and its size; the remaining fields
        // are set here.
        BelveZaInfoImpl fragmentInfo = new BelveZaInfoImpl(this);
        fragmentInfo.trimStart = this.trimStart;
        fragmentInfo.trimEnd = this.trimEnd;
        fragmentInfo.useAllScene = this.useAllScene;
        fragmentInfo.imagesFolder = this.imagesFolder;
        fragmentInfo.renderType = this.renderType;
        if (this.layers != null) {
            int count = this.layers.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    LayerInfo layerInfo = this.layers.get(i);
                    fragmentInfo.layers.add(layerInfo.copy());
                }
            }
        }
        if (this.editableLayers != null) {
            int count = this.editableLayers.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    LayerInfoImpl layerInfo = this.editableLayers.get(i);
                    fragmentInfo.editableLayers.add(layerInfo.copy());
                }
            }
        }
        if (this.noneEditLayers != null) {
            int count = this.noneEditLayers.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    LayerInfoImpl layerInfo = this.noneEditLayers.get(i);
                    fragmentInfo.noneEditLayers.add(layerInfo.copy());
                }
            }
        }
        return fragmentInfo;
    }

    /**
     * Shares the source's composition object and re-reads its bounds for width and height.
     */
    private BelveZaInfoImpl(BelveZaInfoImpl source) {
        this.composition = source.composition;
        this.width = this.composition.bounds.width();
        this.height = this.composition.bounds.height();

    }

    @Override
    public float getFPS() {
        return composition.frameRate;
    }

    public BelveZaInfoImpl(AEComposition composition) {
        this.composition = composition;
        this.width = this.composition.bounds.width();
        this.height = this.composition.bounds.height();
    }

    /**
     * Rebuilds both lists from layers; a layer whose type is neither EDIT nor NONE_EDIT, including
     * UNKNOWN, goes into neither list. The casts require every entry in layers to be a
     * LayerInfoImpl.
     */
    public void splitLayers() {
        editableLayers.clear();
        noneEditLayers.clear();
        for (LayerInfo layer : layers) {
            if (layer.getLayerType() == LayerType.NONE_EDIT) {
                noneEditLayers.add((LayerInfoImpl) layer);
            } else if (layer.getLayerType() == LayerType.EDIT) {
                editableLayers.add((LayerInfoImpl) layer);
            }
        }
    }

    @Override
    public float getDuration() {
        // The composition reports milliseconds, so 2500 becomes 2.5 s.
        return this.composition.getDuration() / 1000f;
    }

    public float getAspectRatio() {
        // Float division, so 1920 by 1080 gives about 1.78; a zero height gives infinity or NaN.
        return width / (float) height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    public AEComposition getComposition() {
        return composition;
    }

    @Override
    public List<LayerInfo> getLayers() {
        ArrayList<LayerInfo> result = new ArrayList<>();
        result.addAll(layers);
        return result;
    }

    public List<LayerInfoImpl> getEditableLayers() {
        return new ArrayList<>(editableLayers);
    }

    public List<LayerInfoImpl> getNoneEditLayers() {
        return new ArrayList<>(noneEditLayers);
    }

    @Override
    public float getTrimStart() {
        return trimStart;
    }

    @Override
    public float getTrimEnd() {
        return trimEnd;
    }

    @Override
    public void setTrimStart(float trimStart) {
        this.trimStart = trimStart;
    }

    @Override
    public void setTrimEnd(float trimEnd) {
        this.trimEnd = trimEnd;
    }

    public int getRenderType() {
        return renderType;
    }

    @Override
    public void setRenderType(int renderType) {
        // Any other value is ignored and the previous type stays.
        if (renderType == 0 || renderType == 1)
            this.renderType = renderType;
    }

    public String getImagesFolder() {
        return imagesFolder;
    }

    @Override
    public void setImagesFolder(String imagesFolder) {
        this.imagesFolder = imagesFolder;
    }

    /**
     * Matches refId against editableLayers, then noneEditLayers, both filled by splitLayers. If
     * both lists hold a match, the non-editable one is returned, and null is returned when neither
     * does.
     */
    public LayerInfo findLayer(String info) {
        int count = editableLayers.size();
        LayerInfo layerInfo = null;
        for (int i = 0; i < count; i++) {
            LayerInfo temp = editableLayers.get(i);
            if (temp.getRefId().equals(info)) {
                layerInfo = temp;
                break;
            }
        }

        int count1 = noneEditLayers.size();
        for (int i = 0; i < count1; i++) {
            LayerInfo temp = noneEditLayers.get(i);
            if (temp.getRefId().equals(info)) {
                layerInfo = temp;
                break;
            }
        }

        return layerInfo;
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public boolean isUseAllScene() {
        return useAllScene;
    }

    @Override
    public BelveZaInfo setUseAllScene(boolean useAllScene) {
        this.useAllScene = useAllScene;
        return this;

    }

    @Override
    public String toString() {
        return "BelveZaInfoImpl{" +
                "mLottieComposition=" + composition +
                ", mListLayerInfo=" + layers +
                ", width=" + width +
                ", height=" + height +
                ", nTrimStart=" + trimStart +
                ", nTrimEnd=" + trimEnd +
                ", editableLayers=" + editableLayers +
                ", noneEditLayers=" + noneEditLayers +
                ", mUseAllScene=" + useAllScene +
                '}';
    }
}
