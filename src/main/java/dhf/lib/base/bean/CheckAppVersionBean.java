/*
 * Describes the result of an app version check: update text, download URL, version number and
 * name, and whether the update is forced or goes through an app market. String getters map null to
 * "", and two helpers turn int codes into booleans. isForceUpgrade is true only when forceUpgrade
 * is 1, and isMarketUpgrading only when upgradeType is 1. Per-market switches arrive as a list,
 * and refreshMarketMap must be called after that list is set to build the name-keyed map that
 * getMarketHashMap returns.
 */
package dhf.lib.base.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本升级实体类
 */
public class CheckAppVersionBean {
    private String appId; // app id
    private String content; // 更新内容
    private String createdAt;  // 创建时间
    private int forceUpgrade;  //强制更新
    private String id;
    private String name; // url中文件名
    private int osType; // 操作系统类型
    private int source; // 来源
    private int upgradeType;  // 更新方式(0-apk,1-应用市场)
    private String url; //url
    private int version; // 版本号
    private String versionName; //版本名
    @Deprecated
    private String marketSwitchList;
    private List<MarketSwitchListBean> marketSwitchSetting;
    /**
     * Built only by refreshMarketMap; it stays null until then and is not rebuilt when
     * setMarketSwitchSetting replaces the list.
     */
    private Map<String, MarketSwitchListBean> marketHashMap;

    public String getAppId() {
        return appId != null ? appId : "";
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content != null ? content : "";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt != null ? createdAt : "";
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public boolean isForceUpgrade() {
        // Any value other than 1, such as 0 or 2, counts as not forced.
        return forceUpgrade == 1;
    }

    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public boolean isMarketUpgrading() {
        // Values other than 0 and 1 also return false.
        return upgradeType == 1;
    }

    public String getUrl() {
        return url != null ? url : "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName != null ? versionName : "";
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public List<MarketSwitchListBean> getMarketSwitchSetting() {
        // Returns the list as stored, possibly null; changing it does not update the map until
        // refreshMarketMap runs again.
        return marketSwitchSetting;
    }

    public void setMarketSwitchSetting(List<MarketSwitchListBean> marketSwitchSetting) {
        this.marketSwitchSetting = marketSwitchSetting;
    }

    /**
     * Replaces the map with a fresh one each time it runs. With a null or empty list it does
     * nothing, so a map built by an earlier call is kept.
     */
    public void refreshMarketMap() {
        if (marketSwitchSetting != null && marketSwitchSetting.size() > 0) {
            marketHashMap = new HashMap<>();
            for (MarketSwitchListBean marketSwitchListBean : marketSwitchSetting) {
                // Keys come from getName, so a null name becomes the "" key. When two entries
                // share a name the later one wins: [a:true, a:false] leaves a mapped to false.
                marketHashMap.put(marketSwitchListBean.getName(), marketSwitchListBean);
            }
        }
    }

    public Map<String, MarketSwitchListBean> getMarketHashMap() {
        return marketHashMap;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheckAppVersionBean{");
        sb.append("appId='").append(getAppId()).append('\'');
        sb.append(", content='").append(getContent()).append('\'');
        sb.append(", createdAt='").append(getCreatedAt()).append('\'');
        sb.append(", forceUpgrade=").append(forceUpgrade);
        sb.append(", id='").append(getId()).append('\'');
        sb.append(", name='").append(getName());
        sb.append(", osType=").append(osType);
        sb.append(", source=").append(source);
        sb.append(", upgradeType=").append(upgradeType);
        sb.append("', url='").append(getUrl());
        sb.append(", version=").append(version);
        sb.append(", versionName='").append(getVersionName()).append('\'');
        // Market entries are appended one after another with no separator between them.
        if (marketSwitchSetting == null) {
            sb.append(", marketSwitchList=null");
        } else {
            for (MarketSwitchListBean marketSwitchListBean : marketSwitchSetting) {
                sb.append(marketSwitchListBean.toString());
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public static class MarketSwitchListBean {
        private String name;
        private boolean enable;

        public String getName() {
            // A null name comes back as "", and that is also the key it gets in the market map.
            return name != null ? name : "";
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public String toString() {
            return "MarketSwitchListBean{" +
                    "name='" + getName() + '\'' +
                    "', enable=" + enable +
                    '}';
        }
    }
}
