/*
 * Holds the picture strings for one device, with one field for each display state plus the device
 * kind. isValid decides usability from main alone. allValidPictures gathers the non-empty pictures
 * into a list. toString prints every field on its own line.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DevicePicBean {
    //表明 设备的类型 左耳 右耳 双耳
    private String device;
    //未配对时的图片
    private String info;
    //未配对时的大图
    private String large;
    //连接后的图片
    private String main;
    //配戴检测 未入耳 时的大图
    private String earNotConnected;
    //入耳检测后的图片
    private String induction;
    //寻找中的gif显示图
    private String findGif;
    //app的背景图
    private String appBackgroundImage;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getFindGif() {
        return findGif;
    }

    public void setFindGif(String findGif) {
        this.findGif = findGif;
    }

    public String getInduction() {
        return induction;
    }

    public void setInduction(String induction) {
        this.induction = induction;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getEarNotConnected() {
        return earNotConnected;
    }

    public void setEarNotConnected(String earNotConnected) {
        this.earNotConnected = earNotConnected;
    }

    /**
     * A bean whose other pictures are all set still returns false here when main is null or "".
     */
    public boolean isValid() {
        //main字段不为空  代表数据是有效的，反之无效
        return !TextUtils.isEmpty(main);
    }

    /**
     * Builds a new list in a fixed order: findGif, induction, info, large, main, earNotConnected,
     * appBackgroundImage. Null or empty fields are skipped, and device is never included. Equal
     * strings are not merged, so if large and main hold the same value it appears twice. With
     * every field empty the result is an empty list, not null.
     */
    public List<String> allValidPictures() {
        List<String> validUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(findGif)) {
            validUrls.add(findGif);
        }
        if (!TextUtils.isEmpty(induction)) {
            validUrls.add(induction);
        }
        if (!TextUtils.isEmpty(info)) {
            validUrls.add(info);
        }
        if (!TextUtils.isEmpty(large)) {
            validUrls.add(large);
        }
        if (!TextUtils.isEmpty(main)) {
            validUrls.add(main);
        }
        if (!TextUtils.isEmpty(earNotConnected)) {
            validUrls.add(earNotConnected);
        }
        if (!TextUtils.isEmpty(appBackgroundImage)) {
            validUrls.add(appBackgroundImage);
        }
        return validUrls;
    }

    public String getAppBackgroundImage() {
        return appBackgroundImage;
    }

    public void setAppBackgroundImage(String appBackgroundImage) {
        this.appBackgroundImage = appBackgroundImage;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty treats null and "" alike, so both print as the word null and the
        // output cannot tell them apart.
        return "DevicePicBean{" +
                "\ndevice='" + (TextUtils.isEmpty(device) ? "null" : device) +
                ", \ninfo='" + (TextUtils.isEmpty(info) ? "null" : info) +
                ", \nlarge='" + (TextUtils.isEmpty(large) ? "null" : large) +
                ", \nmain='" + (TextUtils.isEmpty(main) ? "null" : main) +
                ", \nearNotConnected='" + (TextUtils.isEmpty(earNotConnected) ? "null" : earNotConnected) +
                ", \ninduction='" + (TextUtils.isEmpty(induction) ? "null" : induction) +
                ", \nfindGif='" + (TextUtils.isEmpty(findGif) ? "null" : findGif) +
                "\nappBackgroundImage='" + (!TextUtils.isEmpty(appBackgroundImage) ? appBackgroundImage : "null") +
                "\n}";
    }
}
