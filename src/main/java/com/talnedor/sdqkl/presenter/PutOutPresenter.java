/*
 * Publishes a post in two steps: uploadImage sends a local image file and returns its URL to the
 * view, then load submits the post with that URL, the user id and the text content read from the
 * view. Results reach the IPutoutView through resultImageUrl and putOk, and errors through
 * showError.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IPutoutModel;
import com.talnedor.sdqkl.model.PutoutModel;
import com.talnedor.sdqkl.view.IPutoutView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MyTalk;

public class PutOutPresenter<T extends IPutoutView> extends BasePresenter {
    private IPutoutModel iPutoutModel;

    public PutOutPresenter() {
        this.iPutoutModel = new PutoutModel();
    }

    public void uploadImage(String selectedPath) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iPutoutModel) {
            return;
        }
        // selectedPath is a local file path forwarded to the model; the String reply is treated as
        // the uploaded image's URL.
        iPutoutModel.uploadImage(selectedPath, new OnLoadListener<String>() {
            @Override
            public void onComplete(String result) {
                if (baseView.get() == null) return;
                ((IPutoutView) baseView.get()).resultImageUrl(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IPutoutView) baseView.get()).showError(error);
            }
        });

    }

    public void load(String url) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iPutoutModel) {
            return;
        }
        // The user id and content are read from the view when load is called, so the text must be
        // final by then; url is normally the value handed to resultImageUrl.
        iPutoutModel.load(url, ((IPutoutView) baseView.get()).userId(), ((IPutoutView) baseView.get()).getContent(),
                new OnLoadListener<MyTalk>() {
                    @Override
                    public void onComplete(MyTalk res) {
                        if (baseView.get() == null) return;
                        ((IPutoutView) baseView.get()).putOk(res);
                    }

                    @Override
                    public void onError(String error) {
                        if (baseView.get() == null) return;
                        ((IPutoutView) baseView.get()).showError(error);
                    }
                });
    }

}
