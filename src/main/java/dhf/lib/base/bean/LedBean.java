/*
 * Light-effect list row that the multi-item adapter lays out by itemType and that can travel in a
 * Bundle as a Parcelable. The public constructor sets the scene and effect values and names but
 * leaves itemType at 0, so callers set it afterwards through setItemType. writeToParcel and the
 * Parcel constructor carry all five fields.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 灯效设置列表项：场景和灯效的值与显示名称。itemType 决定列表里使用的布局（0 首项，1 中间，2 末项）。
 */
public class LedBean implements MultiItemEntity, Parcelable {
    private int sceneValue;
    /**
     * 场景名称
     */
    private String scene;
    private int effectValue;
    /**
     * 灯效名称
     */
    private String effect;
    private int itemType;

    public LedBean(int sceneValue, String scene, int effectValue, String effect) {
        this.sceneValue = sceneValue;
        this.scene = scene;
        this.effectValue = effectValue;
        this.effect = effect;
    }

    /**
     * 读取顺序与 writeToParcel 一致。
     */
    protected LedBean(Parcel in) {
        sceneValue = in.readInt();
        scene = in.readString();
        effectValue = in.readInt();
        effect = in.readString();
        itemType = in.readInt();
    }

    /**
     * CREATOR is the object Android looks up to rebuild instances from a Parcel; newArray only
     * allocates an array.
     */
    public static final Creator<LedBean> CREATOR = new Creator<LedBean>() {
        @Override
        public LedBean createFromParcel(Parcel in) {
            return new LedBean(in);
        }

        @Override
        public LedBean[] newArray(int size) {
            return new LedBean[size];
        }
    };

    public int getSceneValue() {
        return sceneValue;
    }

    public String getScene() {
        return scene;
    }

    public int getEffectValue() {
        return effectValue;
    }

    public String getEffect() {
        return effect;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is int, string, int, string, int. A new field must be added at the
        // same position here and in the Parcel constructor, or every later value would be read
        // from the wrong slot.
        dest.writeInt(sceneValue);
        dest.writeString(scene);
        dest.writeInt(effectValue);
        dest.writeString(effect);
        dest.writeInt(itemType);
    }
}
