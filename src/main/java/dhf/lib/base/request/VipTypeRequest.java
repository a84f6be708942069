/*
 * Data holder of nine string fields describing the client environment: several identifier values,
 * a user agent, an operating system, a model and two further descriptors. Every field starts null
 * and is read or written only through its plain getter and setter. Nothing is parsed, checked or
 * combined here.
 */
package dhf.lib.base.request;

public class VipTypeRequest {

    /**
     * canvas : 2047375690
     * webgl : 4238203783
     * audio : 124.02918742339313
     * font : 172881875086335467115758667191950............41424756339556228808861296298894842938.........................................144416899343953366292762661942678...86382438992547825153184846828284035442.........89681957783264666937679179303610324.50004718004352394...........................102665810518520114695161689483230752.........................................128430884327444307439122290302758160.............................................................140299881405025987157174130612790183.........57508129194391007653083687780241425.................
     * ua : Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36
     * os : windows
     * model : PC
     * cpuxnhs : 10, 10
     * yszl : 1555, 2048, 24, srgb
     */

    private String canvasId;
    /**
     * Field names carry an "Id" suffix or different casing that the sample keys above lack, so a
     * serializer using field names would emit webGLId, not webgl.
     */
    private String webGLId;
    /**
     * Kept as a string even though the sample value is a decimal number, so the exact digits pass
     * through unchanged.
     */
    private String audioId;
    private String fontId;
    /**
     * The full user agent text, stored verbatim.
     */
    private String ua;
    private String os;
    private String model;
    /**
     * The sample shows comma-separated values; this field keeps them as one unsplit string, and
     * yszl does the same.
     */
    private String cpuxnhs;
    private String yszl;

    /**
     * Plain getter; like every accessor in this class, it returns the stored value with no
     * defaulting, so an unset field returns null.
     */
    public String getCanvasId() {
        return canvasId;
    }

    public void setCanvasId(String canvasId) {
        this.canvasId = canvasId;
    }

    public String getWebGLId() {
        return webGLId;
    }

    public void setWebGLId(String webGLId) {
        this.webGLId = webGLId;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCpuxnhs() {
        return cpuxnhs;
    }

    public void setCpuxnhs(String cpuxnhs) {
        this.cpuxnhs = cpuxnhs;
    }

    public String getYszl() {
        return yszl;
    }

    public void setYszl(String yszl) {
        this.yszl = yszl;
    }

}
