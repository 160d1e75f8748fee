/*
 * Submits a share for a talk by building a parameter map from the view and sending it through a
 * ShareModel while a progress dialog is shown. The Boolean outcome or the error text goes back to
 * the view. On both outcomes the dialog is dismissed before the result is shown.
 */
package com.quanevan.qkldka.presenter;

import android.text.TextUtils;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.IShareModel;
import com.quanevan.qkldka.model.ShareModel;
import com.quanevan.qkldka.view.IShareView;
import com.qh.scrblibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SharePresenter<T extends IShareView> extends BasePresenter {
    private IShareModel iShareModel = new ShareModel();
    public void load(){
        if (baseView.get()!=null && iShareModel != null){
            ((IShareView) baseView.get()).showDialogView();
            Map<String , Object> map = new HashMap<>();
            map.put("userId",((IShareView) baseView.get()).userId());
            map.put("talkId" ,((IShareView) baseView.get()).getTalkId());
            // type is fixed at 3 for this request.
            map.put("type" ,3);
            // TextUtils.isEmpty is true for null and for an empty string, so in both cases the
            // content key is left out of the map entirely rather than sent blank.
            if (!TextUtils.isEmpty(((IShareView) baseView.get()).getContent())){
                map.put("content" ,((IShareView) baseView.get()).getContent());
            }
            iShareModel.load(map, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    // If the view is gone, the dialog is not dismissed either, since there is no
                    // view to call.
                    if (baseView.get() == null) return;
                    ((IShareView) baseView.get()).dismissDialogView();
                    ((IShareView) baseView.get()).showResult(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IShareView) baseView.get()).dismissDialogView();
                    ((IShareView) baseView.get()).showError(error);
                }
            });
        }
    }
}
