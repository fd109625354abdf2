/*
 * Serializable bean describing one declared parameter by key, display name, value type and a
 * default kept as text, filled through setters, for instance by the YAML reader's bean loading,
 * and shown by toString.
 */
package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * 参数配置条目
 */
public class ParameterConfigItem implements Serializable {

    /**
     * Explicit version id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * key 参数Key
     */
    private String key;

    /**
     * name 参数名称
     */
    private String name;

    /**
     * valueType 参数值类型
     */
    private String valueType;

    /**
     * defaultValue 默认参数值
     */
    private String defaultValue;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValueType() {
        return valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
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

    /**
     * Defaults stay strings even for numeric types, e.g. a port declared int has the default
     * "3306".
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return "ParameterConfigItem(key=" + this.getKey() + ", name=" + this.getName() + ", valueType=" + this.getValueType() + ", defaultValue=" + this.getDefaultValue() + ")";
    }

}
