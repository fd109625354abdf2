/*
 * Holds one appended output value under its key; appendOutputData creates one per row entry, with
 * the same key as the row map, and the class declares no no-argument constructor.
 */
package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * 输出数据条目
 */
public class OutputDataItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * key 输出Key
     */
    private String key;

    /**
     * data 输出数据
     */
    private Object data;

    public OutputDataItem(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OutputDataItem(key=" + this.getKey() + ", data=" + this.getData() + ")";
    }

}
