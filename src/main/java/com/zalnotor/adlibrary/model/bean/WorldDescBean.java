/*
 * Holds two string values, en and tw, which are set and read through plain accessors with no
 * checks.
 */
package com.zalnotor.adlibrary.model.bean;

public class WorldDescBean {
    private String en;
    private String tw;

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, so it looks the same as the literal
        // text null.
        return "WorldDescBean{" +
                "en='" + en + "\'" +
                ", tw='" + tw + "\'" +
                "}";
    }

    public String getEn() {
        return en;
    }

    public String getTw() {
        return tw;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }
}
