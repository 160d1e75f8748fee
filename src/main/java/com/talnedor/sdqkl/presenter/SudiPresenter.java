/*
 * Loads talk content for an ISudiView: loadTalk hands the caller's parameter map to a SudiModel
 * and sends the MineTalk result to resultTalk or the error text to showError.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.ISudiModel;
import com.talnedor.sdqkl.model.SudiModel;
import com.talnedor.sdqkl.view.ISudiView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class SudiPresenter<T extends ISudiView> extends BasePresenter<T> {

    private ISudiModel iSudiModel;

    public SudiPresenter() {
        iSudiModel = new SudiModel();
    }

    public void loadTalk(Map<String, Object> map) {
        if (baseView.get() != null && iSudiModel != null) {
            iSudiModel.loadTalk(map, new OnLoadListener<MineTalk>() {
                @Override
                public void onComplete(MineTalk mineTalk) {
                    // The view is looked up again here because the model answers later, and the
                    // view may have been detached by then.
                    if (baseView.get() == null) return;
                    baseView.get().resultTalk(mineTalk);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().showError(error);
                }
            });
        }
    }
}
