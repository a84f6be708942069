/*
 * Immutable guide page entry: an image resource id and two text lines, all set once in the
 * constructor.
 */
package dhf.lib.common.bean;

/**
 * 引导页的一页：图片资源和两行文字
 */
public class GuideBean {

    private final int img;

    private final String text1;

    private final String text2;

    public GuideBean(int img, String text1, String text2) {
        this.img = img;
        this.text1 = text1;
        this.text2 = text2;
    }

    public int getImg() {
        return img;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
