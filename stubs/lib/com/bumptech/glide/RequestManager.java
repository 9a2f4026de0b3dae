// Stand-in for Glide RequestManager: starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * resourceId is a drawable resource id.
     */
    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(resourceId);
    }
}
