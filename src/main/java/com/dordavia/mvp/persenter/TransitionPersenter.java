package com.dordavia.mvp.persenter;

import android.content.Context;

import com.dordavia.model.TransitionInfo;
import com.dordavia.mvp.model.ITransitionModel;
import com.dordavia.mvp.view.ITransitionView;

/**
 * Passes download requests from a transition screen to its model and the results back to the
 * screen. A screen that is its own model downloads through itself.
 */
public class TransitionPersenter {
    private ITransitionView<?> view;
    private ITransitionModel model;

    /** Each request brings its own context, so none is kept. */
    public TransitionPersenter(Context context) {
    }

    /** Any screen may attach; only an ITransitionView is told of downloads. */
    public void attachView(Object screen) {
        view = screen instanceof ITransitionView ? (ITransitionView<?>) screen : null;
        model = screen instanceof ITransitionModel ? (ITransitionModel) screen : null;
    }

    public void downTransition(Context context, int index, TransitionInfo info) {
        if (model != null && view != null) {
            model.downTransition(context, index, info, view);
        }
    }
}
