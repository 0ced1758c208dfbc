/*
 * Splits a single video clip into up to three copies that replace the contents of visuals in
 * place. The first copy covers newStart seconds at the clip's own speed and is produced only when
 * that period is positive. The middle copy covers the remaining newEnd - newStart seconds at
 * double speed. A trailing copy is added only when total < cutDuration, with its speed set so its
 * source fits its timeline span. Each copy is also bound to obj at timelineStart when obj is
 * non-null.
 */
package com.alvaza.utils.internal;

import android.util.Log;

import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;

import java.util.List;

class RepeatTimeEffectGenerator implements TimeEffectUtils.TimeEffectGenerator {
    public RepeatTimeEffectGenerator() {
    }

    public String tag = "RepeatTimeEffectGenerator";

    @Override
    public List<VisualM> generate(MediaObject obj, float timelineStart, List<VisualM> visuals, float newStart,
                                  float newEnd, Object... params) {
        // Input with more than one visual, or without a video object, is returned untouched, so
        // the split applies only to a single clip.
        if (visuals.size() > 1) {
            return visuals;
        }
        int period = (int) (newStart * 1000);//单次时间
        int total = (int) (newEnd * 1000);//总时间
        // For example, newStart 1.0 and newEnd 3.0 give period 1000, total 3000 and sub 2000.
        int sub = total - period;
        VideoObject s = TimeEffectUtils.findVideoObject(visuals);
        if (s == null) {
            return visuals;
        }
        float speed = s.O();
        int cutDuration = s.a();//添加之前 的裁切时长
        s.d();//添加之前的时长
        visuals.clear();
        int base = s.l();//原始裁切时间
        int originEnd = s.m(); //原始终点
        // When s.m() is 0, the cut duration read before the list was cleared is used as the source
        // end.
        if (originEnd == 0) {
            originEnd = cutDuration;
        } else {
            originEnd = s.m();
        }
        int currentPoint = base; //当前点
        currentPoint += 0; //从0 开始
        //首段
        VideoObject f = TimeEffectUtils.copyVideoObject(s);
        int realEndTime = s.k(); //第一段在时间轴的结束位置（中间段的起点）
        // With period 0 there is no first segment. The middle segment then starts at the clip's
        // timeline start and source point base.
        if (period > 0) {
            int b1 = s.k();//时间轴起点
            // The timeline span is the period scaled by speed. With speed 1 and b1 500, e2 is
            // 1500. The source end is capped at originEnd.
            int e2 = (int) (period * speed + b1);
            realEndTime = e2;
            f.b(b1, e2);
            int e1 = Math.min(currentPoint + period, originEnd);
            f.c(currentPoint, e1);
            if (obj != null) {
                obj.addBindedImageObjectInternal(f, timelineStart);
            }
            visuals.add(f);
            currentPoint = e1; //下一段起点
        }
        //中间成倍速段放在时间轴后面 （成倍速）
        VideoObject m = TimeEffectUtils.copyVideoObject(s);
        int s2 = realEndTime;
        // The middle copy starts on the timeline where the first one ended; in the example that is
        // 1500 + 2000 = 3500. Its source runs from the first copy's source end up to base + total,
        // capped at originEnd.
        int e2 = (int) (sub * speed + s2);
        m.b(s2, e2);
        int e1 = Math.min(originEnd, base + total);
        int cutStart22 = currentPoint; //本段起点等于上一段的结束点
        m.c(cutStart22, e1);
        //加速2倍
        m.b(speed * 2);
        m.o(true);
        if (obj != null) {
            obj.addBindedImageObjectInternal(m, timelineStart);
        }
        visuals.add(m);
        //后段
        int newStartTime = m.j();//这就是界面上正常时间
        // The trailing copy runs on the timeline from the middle copy's j() to the clip's original
        // j(), and in the source from e1 to originEnd. Its speed is timeline length divided by
        // source length. For example, 3500..6000 over 3000..5000 gives 2500 / 2000 = 1.25.
        if (total < cutDuration) {
            VideoObject end = TimeEffectUtils.copyVideoObject(s);
            end.b(newStartTime, s.j());//终点沿用原时间轴终点
            end.c(e1, originEnd);
            float nSpeed = (end.j() - end.k() + 0) / (float) (end.m() - end.l());
            end.b(nSpeed);
            if (obj != null) {
                obj.addBindedImageObjectInternal(end, timelineStart);
            }
            visuals.add(end);
        }
        for (int i = 0; i < visuals.size(); i++) {
            Log.e(tag, "onGenerateEffect: " + i + "/" + visuals.size() + " :" + visuals.get(i));
        }
        return visuals;
    }


}
