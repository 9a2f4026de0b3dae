// Stand-in for Glide: the entry point that gives a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static Glide instance;

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(), context);
    }

    private static synchronized Glide get() {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
