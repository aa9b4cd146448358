package com.solvivia.model.bean;

/**
 * Latest app version. versionName must hold digits and dots only, since callers parse each part
 * between the dots as an int.
 */
public class UpdateVersionBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versionName;
        private String downloadurl;

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
