/*
 * Updates a user's profile, reloads it by id and uploads a profile image, reporting each outcome
 * to an OnLoadListener. updateInfo and loadUserInfo use ApiManager's Rx streams with a
 * BaseObserver. uploadImage builds a multipart request from a local file, uses a Retrofit callback
 * and parses the reply body into a string itself.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateModel implements IUpdateModel {
    @Override
    public void updateInfo(RequestUserInfo info, final OnLoadListener<Boolean> loadListener) {
        // The whole RequestUserInfo is sent as one request, and onComplete gets whatever Boolean
        // the server returns.
        ApiManager.updateUserInfo(info).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        // The base observer handles the error before the listener gets the same
                        // message.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void loadUserInfo(long userId, final OnLoadListener<UserInfo> loadListener) {
        // This is the same user lookup the other models use, so the reloaded profile arrives as a
        // UserInfo.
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
    public void uploadImage(String path, final OnLoadListener<String> loadListener) {
        File file = new File(path);
        // The file is read only when the request body is written, so the path is not checked here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as the form field "file" under its own name, matching the upload in the
        // publish model.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiManager.uploadPicture(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves the body null for a non-2xx reply, and that case gets the fixed
                // text below.
                if (response.body() != null) {
                    ResponseBody body = response.body();
                    try {
                        // body.string() reads the whole reply, and the JsonUtil.toJson result is
                        // then parsed by Gson as one JSON string.
                        String string = JsonUtil.toJson(body.string());
                        Type type = new TypeToken<String>() {
                        }.getType();
                        String imageUrl =
                                new Gson().fromJson(string, type);

                        // That parsed string is the image URL handed to the caller.
                        loadListener.onComplete(imageUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed read of the body is reported with the same text as an empty
                        // body.
                        loadListener.onError("出错啦！");
                    }
                } else {
                    loadListener.onError("出错啦！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures get their own fixed upload-failure text.
                loadListener.onError("图片上传失败");
            }
        });
    }
}
