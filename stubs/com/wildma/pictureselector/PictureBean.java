// Stand-in for PictureSelector 2.x (com.wildma.pictureselector, not served by any registry here): only the members this app calls.
package com.wildma.pictureselector;

import android.os.Parcel;
import android.os.Parcelable;

/** The picked picture: a local file path. */
public class PictureBean implements Parcelable {
    private final String path;

    public PictureBean(String path) {
        this.path = path;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
