/*
 * Fetches an article with the given parameters through a Retrofit callback and passes either the
 * Article or a failure to an OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickModel implements IQuickModel {
    @Override
    public void load(Map<String, Object> map, final OnLoadListener<Article> loadListener) {
        ApiManager.getArticle(map).enqueue(new Callback<Article>() {
            @Override
            public void onResponse(Call<Article> call, Response<Article> response) {
                // Only a non-null body reaches onComplete; a non-2xx reply has none.
                if (response != null && response.body() != null) {
                    loadListener.onComplete(response.body());
                } else {
                    // The server's status code is not passed on.
                    loadListener.onError("");
                }
            }

            @Override
            public void onFailure(Call<Article> call, Throwable t) {
                // Network errors and exceptions arrive here and are reported the same way as an
                // empty reply, so the caller cannot tell them apart.
                loadListener.onError("");
            }
        });
    }
}
