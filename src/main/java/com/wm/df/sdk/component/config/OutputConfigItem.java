/*
 * Serializable bean describing one declared output by key, display name and value type, filled
 * through its no-argument constructor and setters and printed by toString in a key=value form.
 */
package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * 输出配置条目
 */
public class OutputConfigItem implements Serializable {

    /**
     * Explicit version id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * key 输出Key
     */
    private String key;

    /**
     * name 输出名称
     */
    private String name;

    /**
     * valueType 输出值类型
     */
    private String valueType;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValueType() {
        return valueType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        return "OutputConfigItem(key=" + this.getKey() + ", name=" + this.getName() + ", valueType=" + this.getValueType() + ")";
    }

}
