/*
 * Supplies the virtual view and an insertion anchor picked by an integer code.
 */
package com.alvaza.utils.internal.editing;

import com.alvaza.BaseVirtualView;
import com.alvaza.internal.editor.modal.VisualM;

public interface ViewHost {

    VisualM getInsertAt(int ret);

    BaseVirtualView<?> getVirtualView();
}
