package com.dordavia.mvp.model;

import android.content.Context;

import com.dordavia.model.TransitionInfo;

/**
 * Where the web transitions come from and how one of them is downloaded.
 */
public interface ITransitionModel {

    void initData(String pathDir, String pathXml, ICallBack callBack);

    /** Downloads one transition; the result goes to callBack with the same index. */
    void downTransition(Context context, int index, TransitionInfo transitionInfo, IDownCallBack callBack);

    /** Told when initData has read its data; the tree's only model reads none. */
    interface ICallBack {
    }

    interface IDownCallBack {
        void downSuccessed(int index, TransitionInfo info);

        /** errorId is a string resource describing the failure. */
        void downFailed(int index, int errorId);
    }
}
