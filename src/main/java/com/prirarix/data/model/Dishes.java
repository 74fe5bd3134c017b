/*
 * A dish entry of a party. It is Parcelable, so it can travel inside Android Intents and Bundles.
 * The DishType code drives isPin and isMaterial, which PartyInfo uses to split its dish list.
 */
package com.prirarix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Dishes implements Parcelable {

    public static final int EAT_TYPE = 0;
    public static final int MATERIAL_TYPE = 1;

    public int DishId;
    public int DishType; //菜品分类 (0:可以点的菜品　，1:食材，2:个性拼，3:酒水拼，4:水果拼)
    public String DishCover;
    public String DishName;
    public double DishValue;

    public Dishes() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * alone shifts values into the wrong fields.
     */
    protected Dishes(Parcel parcel) {
        this.DishId = parcel.readInt();
        this.DishType = parcel.readInt();
        this.DishCover = parcel.readString();
        this.DishName = parcel.readString();
        this.DishValue = parcel.readDouble();
    }

    /**
     * Codes 2, 3 and 4 are the pin (拼) categories. Code 0 (EAT_TYPE) counts as neither pin nor
     * material.
     */
    public boolean isPin() {
        return DishType == 2 || DishType == 3 || DishType == 4;
    }

    public boolean isMaterial() {
        return DishType == MATERIAL_TYPE;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.DishId);
        parcel.writeInt(this.DishType);
        parcel.writeString(this.DishCover);
        parcel.writeString(this.DishName);
        parcel.writeDouble(this.DishValue);
    }

    public static final Parcelable.Creator<Dishes> CREATOR = new Parcelable.Creator<Dishes>() {
        public Dishes createFromParcel(Parcel parcel) {
            return new Dishes(parcel);
        }

        public Dishes[] newArray(int size) {
            return new Dishes[size];
        }

    };

}
