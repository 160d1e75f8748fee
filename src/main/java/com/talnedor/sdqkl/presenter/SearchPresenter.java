/*
 * Runs searches for an ISearchView: load forwards the caller's parameter map to a SearchModel and
 * delivers the MineTalk result or error text to the view. Instead of checking the view again in
 * its callbacks, it checks isFinish, which the lifecycle hooks switch on and off.
 */
package com.talnedor.sdqkl.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.ISearchModel;
import com.talnedor.sdqkl.model.SearchModel;
import com.talnedor.sdqkl.view.ISearchView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class SearchPresenter<T extends ISearchView> extends BasePresenter<T>  {

    private ISearchModel iSearchModel;
    // Set once the owner is destroyed so late callbacks don't reach the view
    private boolean isFinish = false;


    public SearchPresenter() {
        iSearchModel = new SearchModel();
    }

    /**
     * The map goes to the model unchanged, and the presenter adds no fields of its own.
     */
    public void load(Map<String, Object> map) {
        if (baseView.get() != null&& (iSearchModel!= null)){
            iSearchModel.load(map, new OnLoadListener<MineTalk>() {
                @Override
                public void onComplete(MineTalk mineTalk) {
                    if (!isFinish){
                        baseView.get().showResult(mineTalk);
                    }

                }

                @Override
                public void onError(String error) {
                    if (!isFinish){
                        baseView.get().showError(error);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Clears the flag on creation so a presenter reused after an earlier destroy delivers
        // results again.
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }
}
