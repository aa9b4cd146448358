package com.solvivia.model.bean;

/**
 * Invitation info: the user's invite code and the address of the invitation QR code image.
 */
public class InviteBean {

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

        private String invite_code;
        private String qrcode;

        public String getInvite_code() {
            return invite_code;
        }

        public String getQrcode() {
            return qrcode;
        }
    }
}
