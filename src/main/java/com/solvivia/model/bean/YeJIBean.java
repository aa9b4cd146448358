/*
 * Models a performance response: DataBean carries two int counts, one NewInfoBean and two member
 * lists. ZhiListBean and JianListBean hold the same four String fields, while NewInfoBean has
 * those fields without create_time. The counts are ints, so an absent value reads as 0, while the
 * object and list fields read as null, and callers must handle both cases before use.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * My performance: team size, new members, my own info and the direct and indirect members.
 */
public class YeJIBean {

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

        /**
         * num and new_addnum are stored, not derived from the list sizes, so they need not match
         * zhi_list.size() plus jian_list.size().
         */
        private int num;
        private int new_addnum;
        /**
         * A single object, not a list; it is null when never assigned, so avatar, username or
         * mobile can be read only after a null check.
         */
        private NewInfoBean new_info;
        /**
         * Distinct element types with identical fields, so a List<ZhiListBean> cannot be passed
         * where a List<JianListBean> is expected; code shared by both needs a common shape of its
         * own.
         */
        private List<ZhiListBean> zhi_list;
        private List<JianListBean> jian_list;

        public int getNum() {
            return num;
        }

        public int getNew_addnum() {
            return new_addnum;
        }

        public NewInfoBean getNew_info() {
            return new_info;
        }

        public List<ZhiListBean> getZhi_list() {
            return zhi_list;
        }

        public List<JianListBean> getJian_list() {
            return jian_list;
        }

        public static class NewInfoBean {

            private String avatar;
            private String username;
            private String mobile;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class ZhiListBean {

            private String avatar;
            private String username;
            private String mobile;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        public static class JianListBean {

            private String avatar;
            private String username;
            private String mobile;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
