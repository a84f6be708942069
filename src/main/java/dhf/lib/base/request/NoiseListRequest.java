/*
 * Setter-based body for the paged noise list. vip is the only field with a getter, and it stays 0
 * (free) until it is set; categoryId is a long.
 */
package dhf.lib.base.request;

/**
 * 查询白噪音列表的请求参数：分类、是否会员（0 免费，1 会员）、页码、每页数量。
 */
public class NoiseListRequest {
    private long categoryId;
    private int vip;
    private int current;
    private int size;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
