/*
 * Runs one search request: the view supplies the user id and the request, a SearchModel performs
 * the lookup, and the MineTalk result or the error text goes back to the view. Nothing happens
 * when no view is attached.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.ISearchModel;
import com.quanevan.qkldka.model.SearchModel;
import com.quanevan.qkldka.view.ISearchView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

public class SearchPresenter<T extends ISearchView> extends BasePresenter {
    private ISearchModel iSearchModel = new SearchModel();
    public void load(){
        if (baseView.get() != null && iSearchModel != null){
            // Both arguments are read from the view at the moment of the call, not stored in the
            // presenter.
            iSearchModel.load(((ISearchView) baseView.get()).userId(), ((ISearchView) baseView.get()).getRequest(), new OnLoadListener<MineTalk>() {
                @Override
                public void onComplete(MineTalk mineTalk) {
                    // Re-checked because the callback may run after the view is gone.
                    if (baseView.get() == null) return;
                    ((ISearchView) baseView.get()).showResult(mineTalk);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISearchView) baseView.get()).showError(error);
                }
            });
        }
    }

}
