package com.solvivia.model.bean;

/**
 * Reply to both login kinds. user_id is an int, since the session keeps the uid as an int and the
 * push alias is built from it.
 */
public class LoginBean {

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

        private int user_id;
        private String token;
        private String mobile;
        private String avatar;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
