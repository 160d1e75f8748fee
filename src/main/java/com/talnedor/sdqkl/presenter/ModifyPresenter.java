/*
 * Resets the login password and requests the verification code that the reset needs. Both methods
 * assemble a request map from the view's form fields plus fixed values, pass it to the ModifyModel
 * and report back to the IModifyView; sendCode must succeed before resetPost so the view has a
 * code to return from getCode.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IModifyModel;
import com.talnedor.sdqkl.model.ModifyModel;
import com.talnedor.sdqkl.view.IModifyView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.http.entity.Result;

import java.util.HashMap;
import java.util.Map;

public class ModifyPresenter<T extends IModifyView> extends BasePresenter {
    private IModifyModel iModifyModel;

    public ModifyPresenter() {
        this.iModifyModel = new ModifyModel();
    }

    // 修改登录密码
    public void resetPost() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iModifyModel) {
            return;
        }
        ((IModifyView) baseView.get()).showDialogView();
        // All form values are read from the view at this moment, so later edits to the form do not
        // change a request already sent.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ((IModifyView) baseView.get()).getPhone());
        map.put("newPassword", ((IModifyView) baseView.get()).getPassword());
        map.put("confirmPassword", ((IModifyView) baseView.get()).getConfirmPassword());
        map.put("code", ((IModifyView) baseView.get()).getCode());
        // The project value here differs from the one used in sendCode, so the two requests do not
        // share one map.
        map.put("project", "SDNews");

        // The dialog opened above is dismissed in both callbacks before modify or showError runs.
        iModifyModel.resetPost(map, new OnLoadListener<Result>() {
            @Override
            public void onComplete(Result result) {
                if (baseView.get() == null) return;
                ((IModifyView) baseView.get()).dismissDialogView();
                ((IModifyView) baseView.get()).modify(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IModifyView) baseView.get()).dismissDialogView();
                ((IModifyView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        if (baseView.get() == null) {
            return;
        }
        if (iModifyModel == null) {
            return;
        }
        // Same keys as LoginPresenter.getCode but with type 2; no dialog is shown while the code
        // is requested.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ((IModifyView) baseView.get()).getPhone());
        map.put("type", 2);
        map.put("name", "kubi");
        map.put("project", "SD");
        iModifyModel.sendCode(map, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean res) {
                if (baseView.get() == null) return;
                ((IModifyView) baseView.get()).resultCode(res);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IModifyView) baseView.get()).showError(error);
            }
        });

    }

}
