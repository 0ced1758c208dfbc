/*
 * Applies one EffectInfo to the editor by first removing what an earlier run added and then
 * rebuilding it. The effect's resource is held in one of two lists according to its apply range.
 * Its animations are added to the view at an insert point taken from the virtual. The caller owns
 * all four lists, which must stay in step with the view.
 */
package com.alvaza.utils.internal.editor;

import com.alvaza.BaseVirtual;
import com.alvaza.BaseVirtualView;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.utils.internal.EffectAnimationFactory;

import java.util.List;

/**
 * 滤镜 效果 动画 管理
 */

public class EffectBinder {
    /**
     * 动效 特效 处理
     */
    public static void bindEffect(BaseVirtual virtual, BaseVirtualView<?> extevManager, EffectInfo effect,
                                  List<EffectResource> rangeOneList, List<EffectResource> rangeZeroList,
                                  List<AnimationEffects> animRangeOneList, List<AnimationEffects> animRangeZeroList) {
        // The resource bound by an earlier run is dropped from both lists, since the range may
        // have changed since then.
        EffectResource effectResource = (EffectResource) effect.getBindObject();
        if (effectResource != null) {
            rangeOneList.remove(effectResource);//移除之前的
            rangeZeroList.remove(effectResource);//移除之前的
        }
        VisualM insertVisualM = effect.getInsertAtImp();
        if (insertVisualM != null) {
            // Compares by identity. After a match the list shrinks, so i is stepped back to test
            // the element that moved into slot i. Each matched animation is removed from the view
            // and then released.
            for (int i = 0; i < animRangeOneList.size(); i++) {
                AnimationEffects animationEffects = animRangeOneList.get(i);
                if (insertVisualM == animationEffects) {
                    extevManager.getInternalView().removeVisual(animationEffects, false);
                    animRangeOneList.remove(animationEffects);
                    animationEffects.release();
                    i--;
                }
            }
            for (int i = 0; i < animRangeZeroList.size(); i++) {
                AnimationEffects animationEffects = animRangeZeroList.get(i);
                if (insertVisualM == animationEffects) {
                    extevManager.getInternalView().removeVisual(animationEffects, false);
                    animRangeZeroList.remove(animationEffects);
                    animationEffects.release();
                    i--;
                }
            }
        }
        // Clears the old binding before a new EffectResource is built from the effect.
        effect.bindInternalObject(null);
        effectResource = new EffectResource(effect);
        // A range other than 1 or 0 leaves the new resource in neither list.
        if (effect.getApplyRange() == 1) {
            rangeOneList.add(effectResource);
        } else if (effect.getApplyRange() == 0) {
            rangeZeroList.add(effectResource);
        }
        List<AnimationEffects> insertIndexList = EffectAnimationFactory.createAnimations(effectResource);
        if (insertIndexList.size() > 0) {
            // Range 1 keeps this insert point and range 0 switches to getInsertAt(3). Any other
            // range still adds the animations at getInsertAt(1) but tracks them in neither list.
            VisualM insert = virtual.getInsertAt(1);
            if (effect.getApplyRange() == 1)
                animRangeOneList.addAll(insertIndexList);
            else if (effect.getApplyRange() == 0) {
                insert = virtual.getInsertAt(3);
                animRangeZeroList.addAll(insertIndexList);
            }
            for (AnimationEffects animationEffects : insertIndexList) {
                extevManager.getInternalView().addVisual(animationEffects, insert, false, false);
            }
        }
        // Refreshes once, after all removals and additions.
        extevManager.refresh();
    }

}
