package com.alvaza.models;

import com.alvaza.internal.editor.modal.VisualM;

/** Something placed as its own layer (picture-in-picture): it knows its render object and anchor. */
public interface Pip {
    /** The render-side object bound to it in the current build, or null. */
    Object getBindObject();

    /** The visual it was inserted by, or null when not inserted. */
    VisualM getInsertAtImp();
}
