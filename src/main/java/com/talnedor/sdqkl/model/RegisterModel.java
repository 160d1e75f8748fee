/*
 * Serves the register screen: it requests a verification code, registers, logs in and loads a user
 * by id, sending each outcome to an OnLoadListener. getCode uses a Retrofit callback and turns the
 * Result into true or the server's message. The other three use ApiManager's Rx streams with a
 * BaseObserver that forwards the UserInfo or the error text. The methods share no state, so they
 * do not depend on each other's order.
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

public class RegisterModel implements IRegisterModel {
    @Override
    public void getCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body, which Retrofit yields for a non-2xx reply, skips the server message
                // and uses the fixed text below.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // isSuccess was just checked, so onComplete always receives true here.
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
                // Network or conversion failures get the same fixed text as an empty body.
                loadListener.onError("出错了");
            }
        });
    }

    @Override
    public void register(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        // The registration reply arrives as a UserInfo, which goes to onComplete unchanged.
        ApiManager.register(map).compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // super.error runs before the listener is told, so the base observer's
                        // handling comes first; login and loadUser do the same.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void login(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        // Login sends the caller's map as is, so the caller sets the keys it holds.
        ApiManager.login(map).compose(RxSchedulers.<UserInfo>compose())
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
}
