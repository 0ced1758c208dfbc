/*
 * Builds a sorted list of effects from a descriptor and renders a layer through them. The
 * constructor maps each descriptor layer's type and subtype to an effect, and setProgress passes a
 * timeline position to every effect. render lets a lone order-0 effect draw directly. Otherwise it
 * passes the content through each effect's renderNode, wrapping every node produced in
 * MiddleContentEffect so the next effect reads it as a layer. Only the last effect's node reaches
 * the caller's canvas.
 */
package app.animation.effect;

import app.motion.engine.model.layer.LayerBase;
import app.motion.engine.model.value.descriptor.EffectDescriptor;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The built-in effect chain applied to a layer.
 */
public class EffectChain {
    public final ArrayList<Effect> effects = new ArrayList<Effect>();

    public EffectChain(EffectDescriptor effectDescriptor) {
        if (effectDescriptor.layers != null) {
            for (EffectDescriptor.EffectLayer effectLayer : effectDescriptor.layers) {
                // Type 29 becomes a blur and type 20 a saturation tint. Type 5 is split by
                // subtype, and any other type or subtype adds nothing.
                switch (effectLayer.type) {
                    case 5:
                        switch (effectLayer.subtype) {
                            case 15:
                                effects.add(new RadialBlurEffect(effectLayer));
                                break;
                            case 7:
                                effects.add(new BezierMaskEffect(effectLayer));
                                break;
                            case 6:
                                effects.add(new CornerPinEffect(effectLayer));
                                break;
                            case 81:
                                if (effectLayer.matchesName("Keylight")) {
                                    effects.add(new KeylightEffect(effectLayer));
                                }
                                break;
                            // Subtypes 4 and 5 share this branch. Subtype 5 matching "mosaic"
                            // gives a mosaic, subtype 4 matching "mosaic" gives a motion blur, and
                            // a match on "ADBE Twirl" under either subtype adds nothing.
                            case 4:
                            case 5:
                                // Subtype 5 named "mosaic" is a mosaic, everything else but a twirl is a motion blur
                                if (effectLayer.subtype == 5 && effectLayer.matchesName("mosaic")) {
                                    effects.add(new MosaicEffect(effectLayer));
                                } else if (!effectLayer.matchesName("ADBE Twirl")) {
                                    effects.add(new MotionBlurEffect(effectLayer));
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 29:
                        effects.add(new BlurEffect(effectLayer));
                        break;
                    case 20:
                        effects.add(new SaturationTintEffect(effectLayer));
                        break;
                    default:
                        break;
                }
            }
            // Ascending order puts order-0 effects first. Collections.sort is stable, so effects
            // with equal order keep their descriptor order.
            Collections.sort(effects, new OrderComparator());
        }
    }

    public final void setProgress(float progress) {
        for (Effect effect : effects) {
            effect.setProgress(progress);
        }
    }

    public final boolean render(Canvas canvas, LayerBase contentProvider, Paint paint) {
        // An empty chain returns false without drawing anything.
        if (effects.size() < 1) {
            return false;
        }
        // A single order-0 effect draws straight onto the caller's canvas with the caller's paint,
        // with no intermediate node.
        if (effects.size() == 1 && effects.get(0).order == 0) {
            return effects.get(0).drawLayer(canvas, contentProvider, paint);
        } else {
            // lb is the input to the current effect: first the original layer, then a wrapper
            // around the last node produced. An effect that returns null leaves lb unchanged, so
            // the next effect reads the same input.
            LayerBase lb = contentProvider;
            for (int i = 0; i < effects.size(); i++) {
                boolean frontMost = i == effects.size() - 1;
                RenderNode node = effects.get(i).renderNode(lb);
                // Released once no later effect reads it. For a MiddleContentEffect this
                // destroys its intermediate node.
                if (frontMost || node != null) {
                    lb.release();
                }
                if (frontMost) {
                    if (node != null) {
                        // The caller's paint alpha is copied onto the node's own layer paint,
                        // which keeps the effect's filter while taking the caller's opacity. A
                        // node without a layer paint takes the caller's paint as it is.
                        Paint layerPaint = node.getLayerPaint();
                        if (layerPaint != null) {
                            if (paint != null) {
                                layerPaint.setAlpha(paint.getAlpha());
                                node.setLayerPaint(layerPaint);
                            }
                        } else {
                            node.setLayerPaint(paint);
                        }
                        canvas.drawNode(node);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (node != null) {
                        lb = new MiddleContentEffect(contentProvider, node);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Presents a recorded node as a layer, so the next effect can draw it through draw. Because
     * hasContent is false, CornerPinEffect rejects it, and drawMesh always returns false.
     */
    public static class MiddleContentEffect extends LayerBase {
        public RenderNode layer;
        public RenderNode content;

        public MiddleContentEffect(LayerBase contentProvider, RenderNode content) {
            super(contentProvider);
            layer = RenderNode.create("MiddleContent");
            this.content = content;
            this.hasContent = false;
        }

        @Override
        public final boolean draw(Canvas canvas, Paint paint) {
            if (content != null) {
                // The content node is replayed into this wrapper's own node, which is then drawn
                // with the effect's paint. release destroys only that wrapper node, not the
                // content node.
                Canvas layerCanvas = layer.start(getWidth(), getHeight());
                try {
                    layerCanvas.drawNode(content);
                } finally {
                    layer.end(layerCanvas);
                }
                canvas.drawNode(layer, paint);
                return true;
            }
            return false;
        }

        @Override
        public final boolean drawMesh(Canvas canvas, int verticesPerWidth, int verticesPerHeight, float[] vertices, Paint paint) {
            return false;
        }

        @Override
        public final void release() {
            layer.destroy();
        }
    }

    /**
     * Base for chain members. order fixes the sort position, and the default renderNode and
     * drawLayer produce nothing, so each subclass overrides the path it supports.
     */
    public static abstract class Effect {
        public final int order;

        public Effect(int order) {
            this.order = order;
        }

        public abstract void setProgress(float progress);

        public RenderNode renderNode(LayerBase contentProvider) {
            return null;
        }

        public boolean drawLayer(Canvas canvas, LayerBase contentProvider, Paint paint) {
            return false;
        }
    }
}
