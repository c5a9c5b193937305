/*
 * A user (id and avatar) in the list of profiles one can page through from a profile screen.
 */
package com.raltano.oqewrsg.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBean implements Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, id first and then headImage;
     * changing either order alone would swap the two values.
     */
    public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel in) {
            return new ItemBean(in.readString(), in.readString());
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };

    private final String id;
    private final String headImage;

    public ItemBean(String id, String headImage) {
        this.id = id;
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public String getHeadImage() {
        return headImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either value may be null, because Parcel.writeString accepts null and readString gives
        // it back as null.
        dest.writeString(id);
        dest.writeString(headImage);
    }
}
