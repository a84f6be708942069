/*
 * Content for the product page, grouped into four lists: product slides, videos, manuals and
 * questions. Every entry in every list has the same Manual shape. The getters return the stored
 * lists themselves, which stay null until something fills them.
 */
package dhf.lib.base.bean;

import java.util.List;

/**
 * 产品页内容：产品轮播、视频、说明书、常见问题，每项都是 {@link Manual}。
 */
public class YBQMessageBean {
    private List<Manual> products;
    private List<Manual> video;
    private List<Manual> manual;
    /**
     * The field and getter are spelled qestions, and code that reads or fills this list must use
     * that spelling.
     */
    private List<Manual> qestions;

    public List<Manual> getProducts() {
        return products;
    }

    public List<Manual> getVideo() {
        return video;
    }

    public List<Manual> getManual() {
        return manual;
    }

    public List<Manual> getQestions() {
        return qestions;
    }

    /**
     * 一项内容：标题、图片、链接、类型。
     */
    public static class Manual {
        private String title;
        private String imgUrl;
        private String linkUrl;
        /**
         * An int type tag per entry; this class gives no meaning to its values.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getType() {
            return type;
        }
    }
}
