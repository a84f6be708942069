/*
 * Models a named group of speakers, where each item holds an id, service code, language, speaker
 * code, name, text and voice type. The name, language, speaker code, speaker name and text getters
 * turn null or empty values into "", so toString never prints null for them, while getService and
 * getVoiceType return the field as stored. Each item reports its row kind through getItemType for
 * the adapter library's MultiItemEntity.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Arrays;
import java.util.List;

public class AiSpeakerBean {
    private String name;
    /**
     * TEXT is 0 and group is 1; ItemsBean.type starts at 1, matching group, until setType changes
     * it.
     */
    public static final int TEXT = 0;
    public static final int group = 1;
    private List<ItemsBean> items;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "AiSpeakerBean{" +
                "name='" + getName() + '\'' +
                ", items=" + (items == null ? "" : Arrays.toString(items.toArray())) +
                '}';
    }
    public static class ItemsBean implements MultiItemEntity {
        private int type = 1;
        private String service;
        private int id;
        private String language;
        private String speakerCode;
        private String speakerName;
        private String speakerText;
        private String voiceType;

        /**
         * True only when service equals the exact string "101"; any other value, letter case or
         * spacing returns false.
         */
        public boolean isDouBaoService(){
            return service.equals("101");
        }

        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguage() {
            return TextUtils.isEmpty(language) ? "" : language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getSpeakerCode() {
            return TextUtils.isEmpty(speakerCode) ? "" : speakerCode;
        }

        public void setSpeakerCode(String speakerCode) {
            this.speakerCode = speakerCode;
        }

        public String getSpeakerName() {
            return TextUtils.isEmpty(speakerName) ? "" : speakerName;
        }

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        public void setSpeakerName(String speakerName) {
            this.speakerName = speakerName;
        }

        public String getSpeakerText() {
            return TextUtils.isEmpty(speakerText) ? "" : speakerText;
        }

        public void setSpeakerText(String speakerText) {
            this.speakerText = speakerText;
        }

        @Override
        public String toString() {
            // Leaves out type, service and voiceType; only id and the four null-safe strings are
            // printed.
            return "ItemsBean{" +
                    "id=" + id +
                    ", language='" + getLanguage() + '\'' +
                    ", speakerCode='" + getSpeakerCode() + '\'' +
                    ", speakerName='" + getSpeakerName() + '\'' +
                    ", speakerText='" + getSpeakerText() + '\'' +
                    '}';
        }

    }


}
