/*
 * Describes one mapping as six text fields: three naming the source side (name, key and value
 * type) and three naming the target side (name, table column and column type).
 * ComponentMappingConfig indexes items by toColumnName, so that field decides lookup and which
 * item wins when two share a column. The class holds no logic beyond getters, setters and a
 * readable toString.
 */
package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * 映射配置条目
 */
public class MappingItem implements Serializable {

    /**
     * Fixed at 1, so serialized items stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * fromName 映射Key
     */
    private String fromName;

    /**
     * fromKey 离散数据Key
     */
    private String fromKey;

    /**
     * fromValueType 离散数据Value类型
     */
    private String fromValueType;

    /**
     * ToName 映射名称
     */
    private String toName;

    /**
     * ToColumnName 数据表列名
     */
    private String toColumnName;

    /**
     * ToValueType 数据表列数据类型
     */
    private String toValueType;

    public String getFromName() {
        return fromName;
    }

    public String getFromKey() {
        return fromKey;
    }

    public String getFromValueType() {
        return fromValueType;
    }

    public String getToName() {
        return toName;
    }

    public String getToColumnName() {
        return toColumnName;
    }

    public String getToValueType() {
        return toValueType;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromKey(String fromKey) {
        this.fromKey = fromKey;
    }

    public void setFromValueType(String fromValueType) {
        this.fromValueType = fromValueType;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToColumnName(String toColumnName) {
        this.toColumnName = toColumnName;
    }

    public void setToValueType(String toValueType) {
        this.toValueType = toValueType;
    }

    /**
     * Reads every field through its getter, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "MappingItem(fromName=" + this.getFromName() + ", fromKey=" + this.getFromKey() + ", fromValueType=" + this.getFromValueType() + ", toName=" + this.getToName() + ", toColumnName=" + this.getToColumnName() + ", toValueType=" + this.getToValueType() + ")";
    }

}
