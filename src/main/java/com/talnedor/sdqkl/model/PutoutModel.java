/*
 * Publishes a talk, optionally with a picture. uploadImage sends a local file and yields a string,
 * which a caller can pass as the picture argument of load, which then posts the text. The upload
 * uses a Retrofit callback and parses the raw body itself, while the post uses the Rx path with a
 * BaseObserver. Each outcome, success or error text, goes to the OnLoadListener passed in.
 */
package com.talnedor.sdqkl.model;

import android.text.TextUtils;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qh.scrblibrary.entity.MyTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PutoutModel implements IPutoutModel {
    @Override
    public void uploadImage(String path, final OnLoadListener<String> loadListener) {
        // The path is not checked here; OkHttp reads the file only when the request body is
        // written.
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field "file" with the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiManager.uploadPicture(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    ResponseBody body = response.body();
                    try {
                        // body.string() reads the whole reply as text, and the result of
                        // JsonUtil.toJson is then parsed by Gson as a JSON string value.
                        String string = JsonUtil.toJson(body.string());
                        Type type = new TypeToken<String>() {
                        }.getType();
                        String imageUrl =
                                new Gson().fromJson(string, type);

                        // The parsed string goes to the listener as the image URL.
                        loadListener.onComplete(imageUrl);
                    } catch (IOException e) {
                        // A failure while reading the body is reported with the same fixed text as
                        // an empty body.
                        e.printStackTrace();
                        loadListener.onError("出错啦！");
                    }
                } else {
                    loadListener.onError("出错啦！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures get a fixed text that differs from the one used for read and
                // empty-body failures above.
                loadListener.onError("图片上传失败");
            }
        });
    }

    @Override
    public void load(String picture, long id, String content, final OnLoadListener<MyTalk> loadListener) {
        // A new map is built on each call, so no request shares parameters with another.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", id);
        map.put("content", content);
        // TextUtils.isEmpty is true for both null and an empty string, so either leaves the
        // picture key out; with picture null the map holds only userId and content.
        if (!TextUtils.isEmpty(picture)) {
            map.put("picture", picture);
        }
        // The server's MyTalk reply goes to onComplete unchanged, and errors pass through the base
        // observer first.
        ApiManager.putOutTalk(map).compose(RxSchedulers.<MyTalk>compose())
                .subscribe(new BaseObserver<MyTalk>() {
                    @Override
                    protected void getData(MyTalk myTalk) {
                        loadListener.onComplete(myTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
