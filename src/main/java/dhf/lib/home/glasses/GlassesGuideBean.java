/*
 * Immutable holder for one guide page: an int image value and two strings, set in the constructor
 * and only read afterwards.
 */
package dhf.lib.home.glasses;

/**
 * 眼镜引导页
 */
public class GlassesGuideBean {
    private int img;
    private String text1;
    private String text2;

    public GlassesGuideBean(int img, String text1, String text2) {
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
