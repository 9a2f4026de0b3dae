// Stand-in for Glide RequestManager: starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide j;
    public final Context k;

    RequestManager(Glide glide, Context context) {
        this.j = glide;
        this.k = context;
    }

    /**
     * resourceId is a drawable resource id.
     */
    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(j, this, Drawable.class, k).load(resourceId);
    }
}
