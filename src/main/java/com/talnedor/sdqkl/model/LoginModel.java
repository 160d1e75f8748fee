/*
 * Sends login, user lookup and code requests to the server and hands each result or error message
 * to the caller's OnLoadListener. load and loadUser go through ApiManager's Rx streams with a
 * BaseObserver, while getCode uses a Retrofit callback and checks the response itself. No state is
 * kept between calls, so they may be made in any order.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel implements ILoginModel {
    @Override
    public void load(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        // The login reply passes through the shared RxSchedulers transformer, and getData forwards
        // the parsed UserInfo unchanged.
        ApiManager.login(map).compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // super.error runs first, so the base observer's own handling happens
                        // before the listener is told.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void loadUser(long userId, final OnLoadListener<UserInfo> loadListener) {
        ApiManager.getUserInfoById(userId).compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }
                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
    @Override
    public void getCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Retrofit leaves the body null for a non-2xx reply, and that case falls to the
                // fixed message below.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // In this branch isSuccess is true, so onComplete always receives true; a
                        // refusal instead forwards the server's message.
                        loadListener.onComplete(response.body().isSuccess());
                    } else {
                        loadListener.onError(response.body().getMsg());
                    }
                } else {
                    loadListener.onError("出错了");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Network failures get the same fixed message as an empty body, so callers cannot
                // tell the two apart.
                loadListener.onError("出错了");
            }
        });
    }
}
