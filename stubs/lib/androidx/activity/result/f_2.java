// Stand-in for AndroidX's intent-sender request.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable {
    public final IntentSender j;
    public final Intent k;
    public final int l;
    public final int m;

    public f_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.j = intentSender;
        this.k = fillInIntent;
        this.l = flagsMask;
        this.m = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(j, flags);
        dest.writeParcelable(k, flags);
        dest.writeInt(l);
        dest.writeInt(m);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class),
                    in.readParcelable(Intent.class.getClassLoader(), Intent.class), in.readInt(), in.readInt());
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
