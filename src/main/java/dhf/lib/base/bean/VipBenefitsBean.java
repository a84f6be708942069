/*
 * One membership benefit card: an int image id, a title and a body text, all fixed by the
 * constructor and only readable afterwards.
 */
package dhf.lib.base.bean;

/**
 * 会员权益项：图片、标题、内容。
 */
public class VipBenefitsBean {
    private int imgResId;
    private String title;
    private String content;

    public VipBenefitsBean(int imgResId, String title, String content) {
        this.imgResId = imgResId;
        this.title = title;
        this.content = content;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
