/*
 * Sign contract receiving a list of SignInfo records, the Result of signing and a Result saying
 * whether a sign already exists.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;

public interface ISignView extends IBaseView {
    void showResult(List<SignInfo> result);

    void signState(Result result);

    void showIsSign(Result result);
}
