/*
 * Describes a navigation target as a class name plus a nested parameter set. Gson reads it from
 * JSON, and it moves between Android components as a Parcelable. Each class writes its fields to a
 * Parcel, and its Parcel constructor reads them back in the same order. Each class also exposes a
 * CREATOR that Android uses to rebuild it.
 */
package com.zennerel.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouterModel implements Parcelable {
    public static final String EXTRA_ROUTER = "router_model";

    @SerializedName("className") public String activityName;
    @SerializedName("paramter") public ParameterModel parameter;

    /**
     * Reads in the order writeToParcel writes: the name string first, then the nested parameter.
     * Changing the order on one side only would misread the data.
     */
    public RouterModel(Parcel in) {
        this.activityName = in.readString();
        // Passing the class's own loader lets the nested Parcelable be found. A null written by
        // writeParcelable comes back as null.
        this.parameter = in.readParcelable(ParameterModel.class.getClassLoader());
    }

    @Override public String toString() {
        return "RouterModel{" + "activityName='" + activityName + '\'' + ", parameter=" + parameter + '}';
    }

    /**
     * Reporting 0 means the contents hold no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityName);
        dest.writeParcelable(this.parameter, flags);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<RouterModel> CREATOR = new Creator<RouterModel>() {
        @Override public RouterModel createFromParcel(Parcel source) {
            return new RouterModel(source);
        }

        @Override public RouterModel[] newArray(int size) {
            return new RouterModel[size];
        }
    };

    public static class ParameterModel implements Parcelable {
        public String id;// 公共类型的id
        public String token;// 用户token
        public String name;// 名字
        public String serviceId;// 服务Id

        /**
         * Reads the four strings in the order writeToParcel writes them: id, token, name, then
         * serviceId.
         */
        public ParameterModel(Parcel in) {
            this.id = in.readString();
            this.token = in.readString();
            this.name = in.readString();
            this.serviceId = in.readString();
        }

        @Override public String toString() {
            return "ParameterModel{"
                    + "id='"
                    + id
                    + '\''
                    + ", token='"
                    + token
                    + '\''
                    + ", name='"
                    + name
                    + '\''
                    + ", serviceId='"
                    + serviceId
                    + '\''
                    + '}';
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.token);
            dest.writeString(this.name);
            dest.writeString(this.serviceId);
        }

        public static final Creator<ParameterModel> CREATOR = new Creator<ParameterModel>() {
            @Override public ParameterModel createFromParcel(Parcel source) {
                return new ParameterModel(source);
            }

            @Override public ParameterModel[] newArray(int size) {
                return new ParameterModel[size];
            }
        };
    }
}
