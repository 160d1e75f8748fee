/*
 * Edits a user profile from an IUpdateUserView. It saves profile changes, loads the current
 * profile and uploads an image, each through an UpdateModel made in the constructor. The view
 * supplies every input (request object, user id, image path) at call time. Each asynchronous
 * answer goes back to a matching view method, or to showError on failure, if a view is still
 * attached.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IUpdateModel;
import com.talnedor.sdqkl.model.UpdateModel;
import com.talnedor.sdqkl.view.IUpdateUserView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

public class UpdateUserPresenter<T extends IUpdateUserView> extends BasePresenter<T>{

    private IUpdateModel iUpdateModel;

    public UpdateUserPresenter() {
        iUpdateModel = new UpdateModel();
    }

    /**
     * Submits the view's request object, and the boolean result reaches isUpOk.
     */
    public void updateInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.updateInfo(baseView.get().getRequest(), new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    if (baseView.get() == null) return;
                    baseView.get().isUpOk(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().showError(error);
                }
            });
        }
    }

    /**
     * Reads the user id from the view rather than taking a parameter, then passes the loaded
     * UserInfo to showUserInfo.
     */
    public void loadUserInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.loadUserInfo(baseView.get().userId(), new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    baseView.get().showUserInfo(userInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().showError(error);
                }
            });
        }
    }

    /**
     * Uploads from the value the view returns as getImageUrl, and passes the url the model returns
     * on through resultImageUrl.
     */
    public void uploadImage(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.uploadImage(baseView.get().getImageUrl(), new OnLoadListener<String>() {
                @Override
                public void onComplete(String url) {
                    if (baseView.get() == null) return;
                    baseView.get().resultImageUrl(url);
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
