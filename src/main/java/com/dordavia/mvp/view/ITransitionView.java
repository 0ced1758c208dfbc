package com.dordavia.mvp.view;

import com.dordavia.mvp.model.ITransitionModel;

import java.util.List;

/**
 * A screen that shows transitions of type T and is told how their downloads end.
 */
public interface ITransitionView<T> extends ITransitionModel.IDownCallBack {

    void onSuccess(List<T> infos);

    void onCancel();

    void showLoading();

    /** true when the transitions come from a web listing rather than a list given to the screen. */
    boolean isWebTansition();
}
