// Stand-in for Glide RequestBuilder: puts a drawable resource or a video's frame into an ImageView, synchronously.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

public class RequestBuilder<T> {
    private final Context context;
    private Object model;

    /**
     * Only the context is kept: it is what reads the video. The other arguments are those of the
     * library's constructor.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.context = context;
    }

    /**
     * uri is a video's content Uri.
     */
    public RequestBuilder<T> load(String uri) {
        this.model = uri;
        return this;
    }

    /**
     * resourceId is a drawable resource id.
     */
    public RequestBuilder<T> load(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    /**
     * A resource id is set as is. A video shows the frame the platform's MediaMetadataRetriever
     * gives; when it gives none or fails, as with a null model, the view is left as it is.
     */
    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof String) {
            Bitmap frame = readFrame(Uri.parse((String) model));
            if (frame != null) {
                view.setImageBitmap(frame);
            }
        }
    }

    private Bitmap readFrame(Uri uri) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
