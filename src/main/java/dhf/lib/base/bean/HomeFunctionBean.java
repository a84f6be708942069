/*
 * Describes one entry of a home function list: a type from the TYPE_FUNCTION_ constants, two int
 * values for its image and background, and a label text.
 */
package dhf.lib.base.bean;

public class HomeFunctionBean {
    /**
     * The type codes run from 1 to 4. Since type is a plain int, the constructor and setType
     * accept any other value without a check.
     */
    public static final int TYPE_FUNCTION_EQ =1;
    public static final int TYPE_FUNCTION_KEY_SETTING = 2;
    public static final int TYPE_FUNCTION_SEARCH_DEVICE =3;
    public static final int TYPE_FUNCTION_OTHER_SETTING = 4;

    private int type;
    private int imageResources;
    private int bgResources;
    private String text;

    public HomeFunctionBean(int type, int imageResources, int bgResources, String text) {
        this.type = type;
        this.imageResources = imageResources;
        this.bgResources = bgResources;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageResources() {
        return imageResources;
    }

    public void setImageResources(int imageResources) {
        this.imageResources = imageResources;
    }

    public int getBgResources() {
        return bgResources;
    }

    public void setBgResources(int bgResources) {
        this.bgResources = bgResources;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
