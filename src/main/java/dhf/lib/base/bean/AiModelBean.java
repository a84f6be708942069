/*
 * Combines an AI model's initialisation outcome with a server response: a status code, a message
 * and a nested ResultBean of connection and model settings. The constructor sets only the
 * initialisation pair. status, message and result keep their defaults (0, null and null) until
 * their setters are called. Every string getter, in both classes, returns "" in place of null or
 * empty.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

public class AiModelBean {

    // 初始化
    private boolean isInit;
    /**
     * Read through getInitError, which returns "" when no error text is stored.
     */
    private String initError;
    private int status;
    private String message;
    /**
     * It can be null, so callers must check it before reading the settings; toString prints an
     * empty value for it in that case.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        if (TextUtils.isEmpty(message)) return "";
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Only isInit and initError are assigned here; status stays 0 and result stays null.
     */
    public AiModelBean(boolean isInit, String initError) {
        this.isInit = isInit;
        this.initError = initError;
    }

    /**
     * The raw flag set by the constructor or by setInit; nothing else in the class updates it.
     */
    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public String getInitError() {
        if (TextUtils.isEmpty(initError)) return "";
        return initError;
    }

    public void setInitError(String initError) {
        this.initError = initError;
    }

    @Override
    public String toString() {
        // isInit is printed inside quotes even though it is a boolean, for example isInit='true'.
        return "AiModelBean{" +
                "status=" + status +
                ", message='" + getMessage() + '\'' +
                ", isInit='" + isInit + '\'' +
                ", initError='" + getInitError() + '\'' +
                ", result=" + (result == null ? "" : result.toString()) +
                '}';
    }

    /**
     * Server-supplied settings for one model. String fields go through empty-to-"" getters, and id
     * and parentId default to 0 when unset.
     */
    public static class ResultBean {
        private String apiKey;
        private String apiSecret;
        private String appId;
        private String defaultModel;
        private String domain;
        private int id;
        private String model;
        private String modelName;
        private int parentId;
        private String url;

        /**
         * Like every string getter here, this maps both null and "" to "", so an unset key cannot
         * be told apart from an empty one.
         */
        public String getApiKey() {
            if (TextUtils.isEmpty(apiKey)) return "";
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getApiSecret() {
            if (TextUtils.isEmpty(apiSecret)) return "";
            return apiSecret;
        }

        public void setApiSecret(String apiSecret) {
            this.apiSecret = apiSecret;
        }

        public String getAppId() {
            if (TextUtils.isEmpty(appId)) return "";
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getDefaultModel() {
            if (TextUtils.isEmpty(defaultModel)) return "";
            return defaultModel;
        }

        public void setDefaultModel(String defaultModel) {
            this.defaultModel = defaultModel;
        }

        public String getDomain() {
            if (TextUtils.isEmpty(domain)) return "";
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        /**
         * Returns 0 when no id was set, and 0 cannot be distinguished from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getModel() {
            if (TextUtils.isEmpty(model)) return "";
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModelName() {
            if (TextUtils.isEmpty(modelName)) return "";
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        /**
         * Also defaults to 0 when unset.
         */
        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getUrl() {
            if (TextUtils.isEmpty(url)) return "";
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Built from the getters, so null strings print as empty quotes. Every field is
            // included, apiKey and apiSecret among them.
            return "ResultBean{" +
                    "apiKey='" + getApiKey() + '\'' +
                    ", apiSecret='" + getApiSecret() + '\'' +
                    ", appId='" + getAppId() + '\'' +
                    ", defaultModel='" + getDefaultModel() + '\'' +
                    ", domain='" + getDomain() + '\'' +
                    ", id=" + id +
                    ", model='" + getModel() + '\'' +
                    ", modelName='" + getModelName() + '\'' +
                    ", parentId=" + parentId +
                    ", url='" + getUrl() + '\'' +
                    '}';
        }
    }
}
