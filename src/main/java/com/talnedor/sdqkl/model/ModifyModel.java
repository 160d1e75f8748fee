/*
 * Sends a password reset request and a verification code request, reporting each outcome to an
 * OnLoadListener. resetPost uses the Rx path with BaseObserverTwo and hands over the whole Result,
 * while sendCode uses a Retrofit callback and reduces the reply to success or an error message.
 * Neither method keeps state.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.http.BaseObserverTwo;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyModel implements IModifyModel {
    @Override
    public void resetPost(Map<String, Object> map, final OnLoadListener<Result> loadListener) {
        ApiManager.resetPassword(map).compose(RxSchedulers.<Result>compose())
                .subscribe(new BaseObserverTwo<Result>() {
                    @Override
                    protected void getData(Result result) {
                        loadListener.onComplete(result);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void sendCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // This line is reached only when isSuccess is true, so onComplete always
                        // gets true.
                        loadListener.onComplete(response.body().isSuccess());
                    } else {
                        loadListener.onError(response.body().getMsg());
                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx reply, gets a fixed message
                    // rather than the server's.
                    loadListener.onError("出错了");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Transport failures share that same fixed message.
                loadListener.onError("出错了");
            }
        });
    }
}
