/*
 * Package-private holder of one theme id string, which stays null until setThemeId is called.
 */
package dhf.lib.base.request;

class Filter {
    private String themeId;

    public Filter() {

    }



    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

}
