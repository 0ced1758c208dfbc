/*
 * Groups picture parts under one id, derives the caption's time span from them, and keeps the
 * parts' bound render objects so the editor can find where the caption sits among its visuals. The
 * public constructor makes a random id. copy keeps that id but copies each part, and it does not
 * carry over the bound map.
 */
package com.alvaza.models.caption;

import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Pip;
import com.alvaza.models.internal.CaptionBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** A caption made of several picture parts shown together over a time range (seconds). */
public class CaptionObject extends CaptionBase implements Pip {
    private final String id;
    /**
     * The given parts are copied into this list at construction. getList returns the list itself,
     * so callers can edit it.
     */
    private final List<CaptionLiteObject> list = new ArrayList<>();
    private transient HashMap<String, List<SEO>> bindSeos;
    private boolean editing;

    public CaptionObject(List<CaptionLiteObject> parts) {
        this(UUID.randomUUID().toString(), parts);
    }

    private CaptionObject(String id, List<CaptionLiteObject> parts) {
        this.id = id;
        if (parts != null) {
            list.addAll(parts);
        }
    }

    @Override
    public CaptionObject copy() {
        List<CaptionLiteObject> parts = new ArrayList<>();
        for (CaptionLiteObject c : list) {
            parts.add(c.copy());
        }
        return new CaptionObject(id, parts);
    }

    @Override
    public String getId() {
        return id;
    }

    public List<CaptionLiteObject> getList() {
        return list;
    }

    public float getTimelineStart() {
        // This starts at Float.MAX_VALUE so the first part always wins, and it is replaced by 0
        // when there are no parts. For example, parts starting at 2.5 and 1.0 give 1.0.
        float s = Float.MAX_VALUE;
        for (CaptionLiteObject c : list) {
            s = Math.min(s, c.getTimelineStart());
        }
        return list.isEmpty() ? 0 : s;
    }

    public float getTimelineEnd() {
        // This starts at 0, so parts ending at 3 and 4.5 give 4.5, and no parts give 0.
        float e = 0;
        for (CaptionLiteObject c : list) {
            e = Math.max(e, c.getTimelineEnd());
        }
        return e;
    }

    /** The parts' render objects by part key (null to unbind). */
    public void bindInternalObject(HashMap<String, List<SEO>> seos) {
        bindSeos = seos;
    }

    public HashMap<String, List<SEO>> getBindInternalObject() {
        return bindSeos;
    }

    /** Leaves on-screen editing of the caption. */
    public void quitEditCaptionMode(boolean save, boolean refresh) {
        editing = false;
    }

    @Override
    public Object getBindObject() {
        return bindSeos;
    }

    @Override
    public VisualM getInsertAtImp() {
        // Returns the first object of the first non-empty list in HashMap iteration order, which
        // is not fixed, so with several parts any part's list may supply it.
        if (bindSeos != null) {
            for (List<SEO> seos : bindSeos.values()) {
                if (seos != null && !seos.isEmpty()) {
                    return seos.get(0);
                }
            }
        }
        return null;
    }
}
