/*
 * A currency as stored through LitePal. It is also Serializable so it can travel in Intent extras,
 * as when a picked currency is returned or the sort screen receives its list. With index true, the
 * same class serves as a section header row that shows keyword in place of a code. The code shown
 * writes its int flags as 1 or -1.
 */
package com.zalnotor.currency.entity;

import android.content.Context;

import com.zalnotor.currency.utils.Constants;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class CurrencyItem extends LitePalSupport implements Serializable {
    /**
     * Filled in when the item is saved; update(getId()) finds the row by it.
     */
    private long id;
    private String code;
    private String symbol;
    // units of this currency that make 100 CNY
    private double rate;
    private String source;
    private String update_time;
    private int isBaseCurrency;
    /**
     * 1 when the converter shows the currency. The code shown writes -1 for no, not 0, because
     * LitePal's update skips fields at their default.
     */
    private int isSelected;
    /**
     * The 1-based position written by RateSortActivity.applySortMode.
     */
    private int sortId;
    private String label;
    private String section_ja;
    private String section_ko;
    private String keyword;
    private boolean index;
    private boolean pinned;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocalName(Context context) {
        Integer name = Constants.getAllRes().get(code);
        // A code with no entry in the Constants resource map yields null rather than a failed
        // lookup.
        return name == null ? null : context.getString(name);
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setIsBaseCurrency(int isBaseCurrency) {
        this.isBaseCurrency = isBaseCurrency;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSection_ja() {
        return section_ja;
    }

    public void setSection_ja(String section_ja) {
        this.section_ja = section_ja;
    }

    public String getSection_ko() {
        return section_ko;
    }

    public void setSection_ko(String section_ko) {
        this.section_ko = section_ko;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public boolean isPinned() {
        return pinned;
    }
}
