/*
 * Handles profile editing through one UpdateModel: saving changes, loading the current user and
 * uploading an image. Each method reads its input from the attached IUpdateUserView at call time,
 * and each reply goes to its own view method: isUpOk, showUserInfo or resultImageUrl. All errors
 * go to showError, and no method here shows or dismisses a dialog.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.IUpdateModel;
import com.quanevan.qkldka.model.UpdateModel;
import com.quanevan.qkldka.view.IUpdateUserView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

public class UpdateUserPresenter<T extends IUpdateUserView> extends BasePresenter {
    private IUpdateModel iUpdateModel = new UpdateModel();
    /**
     * The whole request object comes from the view's getRequest(); nothing is built or added here.
     */
    public void updateInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.updateInfo(((IUpdateUserView) baseView.get()).getRequest(), new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    // Re-checked because the reply may arrive after the view is detached.
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).isUpOk(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).showError(error);
                }
            });
        }
    }

    /**
     * The user id is taken from the view, not passed as a parameter as in SignPresenter's methods.
     */
    public void loadUserInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.loadUserInfo(((IUpdateUserView) baseView.get()).userId(), new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).showUserInfo(userInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).showError(error);
                }
            });
        }
    }

    /**
     * Sends the view's getImageUrl() value to the model and passes the string it returns back
     * through resultImageUrl.
     */
    public void uploadImage(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.uploadImage(((IUpdateUserView) baseView.get()).getImageUrl(), new OnLoadListener<String>() {
                @Override
                public void onComplete(String imageUrl) {
                    // Re-checked because the reply may come after the view is detached, and then
                    // the returned string is dropped.
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).resultImageUrl(imageUrl);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IUpdateUserView) baseView.get()).showError(error);
                }
            });
        }
    }
}
