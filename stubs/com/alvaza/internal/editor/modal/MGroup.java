// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.MGroup (not in the tree). A group keeps its members and settings; its timeline spans its members unless set.
package com.alvaza.internal.editor.modal;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class MGroup extends VisualM {
    final List<VisualM> members = new ArrayList<>();
    final List<Object> refIds = new ArrayList<>();
    final List<KeyFrame> keyFrames = new ArrayList<>();
    String tag;
    float aspectRatio;
    boolean rangeSet;
    boolean childMode;
    boolean customDrawEnabled;
    boolean exclusive;
    boolean multiSegment;
    boolean singleSegment;
    boolean overlay;
    boolean sortable = true;
    boolean splitMode;

    public MGroup() {
    }

    public MGroup(ArrayList<VisualM> visuals) {
        if (visuals != null) {
            members.addAll(visuals);
        }
    }

    public MGroup(SEO seo) {
        members.add(seo);
    }

    public void addChild(VisualM child) {
        if (child != null && !members.contains(child)) {
            members.add(child);
        }
    }

    public void addMember(VisualM member) {
        addChild(member);
    }

    public void addObject(ImageObject object) {
        addChild(object);
    }

    public void insertMember(VisualM member, VisualM before) {
        int i = before == null ? -1 : members.indexOf(before);
        members.add(i < 0 ? 0 : i, member);
    }

    public void removeChild(VisualM child) {
        members.remove(child);
    }

    public void removeMember(VisualM member) {
        members.remove(member);
    }

    public VisualM getMember(int index) {
        return index >= 0 && index < members.size() ? members.get(index) : null;
    }

    public int getMemberCount() {
        return members.size();
    }

    public int getObjectCount() {
        return members.size();
    }

    @Override
    public void setTimelineRange(int start, int end) {
        super.setTimelineRange(start, end);
        rangeSet = true;
    }

    @Override
    public int getTimelineStart() {
        if (rangeSet || members.isEmpty()) {
            return timelineStart;
        }
        int s = Integer.MAX_VALUE;
        for (VisualM m : members) {
            s = Math.min(s, m.getTimelineStart());
        }
        return s;
    }

    @Override
    public int getTimelineEnd() {
        if (rangeSet || members.isEmpty()) {
            return timelineEnd;
        }
        int e = Integer.MIN_VALUE;
        for (VisualM m : members) {
            e = Math.max(e, m.getTimelineEnd());
        }
        return e;
    }

    /** The members' pixel bounds, from their sizes. */
    public Rect getBounds() {
        Rect r = new Rect();
        for (VisualM m : members) {
            r.union(0, 0, m.getWidth(), m.getHeight());
        }
        return r;
    }

    public void addRefId(Object refId) {
        refIds.add(refId);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
    }

    public void setChildMode(boolean childMode) {
        this.childMode = childMode;
    }

    public void setCustomDrawEnabled(boolean enabled) {
        customDrawEnabled = enabled;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setMultiSegment(boolean multi) {
        multiSegment = multi;
    }

    public void setSingleSegment(boolean single) {
        singleSegment = single;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
    }

    public MGroup setSortable(boolean sortable) {
        this.sortable = sortable;
        return this;
    }

    public void setSplitMode(boolean split) {
        splitMode = split;
    }

    public void setKeyFrames(List<KeyFrame> frames) {
        keyFrames.clear();
        if (frames != null) {
            keyFrames.addAll(frames);
        }
    }

    public void refresh(boolean now) {
        dirty = true;
    }

    public void updateChildren() {
        dirty = true;
    }

    @Override
    public void release() {
        super.release();
        members.clear();
    }
}
