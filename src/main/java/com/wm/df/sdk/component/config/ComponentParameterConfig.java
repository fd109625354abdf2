/*
 * Holds a component's parameter definitions in three lists (base, connection and advance) plus the
 * current values as text keyed by name. Typed getters parse the stored text on each call and
 * return null when it is missing or does not parse, and each OrDefault variant turns that null
 * into the caller's default. getListValue reads a value as YAML list text and converts each
 * element. The lists and the value map are returned directly, not copied.
 */
package com.wm.df.sdk.component.config;

import org.yaml.snakeyaml.Yaml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 组件参数配置
 * 1.可填写配置属性
 * 2.具体配置参数
 * 3.默认参数值
 * 4.方法获取配置值
 */
public class ComponentParameterConfig {

    /**
     * Final and created once, so the value map is never null, while the item lists can be replaced
     * or set to null through the setters.
     */
    private final Map<String, String> parameterValueMap = new HashMap<>();

    private List<ParameterConfigItem> base = new ArrayList<>();

    private List<ParameterConfigItem> connection = new ArrayList<>();

    private List<ParameterConfigItem> advance = new ArrayList<>();

    public void setBase(List<ParameterConfigItem> base) {
        this.base = base;
    }

    public void setConnection(List<ParameterConfigItem> connection) {
        this.connection = connection;
    }

    public void setAdvance(List<ParameterConfigItem> advance) {
        this.advance = advance;
    }

    public List<ParameterConfigItem> getBase() {
        return base;
    }

    public List<ParameterConfigItem> getConnection() {
        return connection;
    }

    public List<ParameterConfigItem> getAdvance() {
        return advance;
    }

    /**
     * Recreates the list when a setter left it null, so adding still works after
     * setConnection(null).
     */
    public void addConnectionItem(ParameterConfigItem item) {

        if (Objects.isNull(this.connection)) {
            this.connection = new ArrayList<>();
        }

        this.connection.add(item);
    }

    public void addAdvanceItem(ParameterConfigItem item) {

        if (Objects.isNull(this.advance)) {
            this.advance = new ArrayList<>();
        }

        this.advance.add(item);
    }

    public void addBaseItem(ParameterConfigItem item) {

        if (Objects.isNull(this.base)) {
            this.base = new ArrayList<>();
        }

        this.base.add(item);
    }

    /**
     * A null value is stored as is, and every getter then treats the key as missing.
     */
    public void setParameterValue(String key, String value) {

        this.parameterValueMap.put(key, value);
    }

    public String getStringParameterValue(String key) {

        return this.parameterValueMap.get(key);
    }

    public final String getStringParameterValueOrDefault(String key, String defaultValue) {

        String value = getStringParameterValue(key);

        if (Objects.isNull(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public Integer getIntParameterValue(String key) {

        Integer result = null;

        String value = this.parameterValueMap.get(key);

        if (Objects.nonNull(value)) {

            // Any parse failure is swallowed and leaves result null, so " 7" with a space or "7.0"
            // reads the same as a missing key.
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * For example, with stored "abc" and default 10 the result is 10, the same as when the key is
     * absent.
     */
    public final Integer getIntParameterValueOrDefault(String key, Integer defaultValue) {

        Integer value = getIntParameterValue(key);

        if (Objects.isNull(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public Long getLongParameterValue(String key) {

        Long result = null;

        String value = this.parameterValueMap.get(key);

        if (Objects.nonNull(value)) {

            // Text outside the long range, such as "9223372036854775808", also fails and gives
            // null.
            try {
                result = Long.parseLong(value);
            } catch (Exception e) {
            }
        }

        return result;
    }

    public final Long getLongParameterValueOrDefault(String key, Long defaultValue) {

        Long value = getLongParameterValue(key);

        if (Objects.isNull(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public Float getFloatParameterValue(String key) {

        Float result = null;

        String value = this.parameterValueMap.get(key);

        if (Objects.nonNull(value)) {

            // Float.parseFloat accepts forms like "1e3" (1000.0) and trims surrounding spaces, so
            // it accepts more text than the integer getters.
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }

        return result;
    }

    public final Float getFloatParameterValueOrDefault(String key, Float defaultValue) {

        Float value = getFloatParameterValue(key);

        if (Objects.isNull(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public Double getDoubleParameterValue(String key) {

        Double result = null;

        String value = this.parameterValueMap.get(key);

        if (Objects.nonNull(value)) {

            try {
                result = Double.parseDouble(value);
            } catch (Exception e) {
            }
        }

        return result;
    }

    public final Double getDoubleParameterValueOrDefault(String key, Double defaultValue) {

        Double value = getDoubleParameterValue(key);

        if (Objects.isNull(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }


    /**
     * Returns the live map, so entries put or removed through it change what the getters read.
     */
    public Map<String, String> allParameterValue() {
        return this.parameterValueMap;
    }

    public <T> List<T> getListValue(String key, Class<T> clazz) {
        String value = this.parameterValueMap.get(key);

        // A missing key gives null rather than an empty list.
        if (null == value) {
            return null;
        }
        List<T> result = new ArrayList<>();

        // 参数值为列表文本（YAML 或 JSON），如 [a, b]，元素按 clazz 转换
        Yaml yaml = new Yaml();
        // The loaded document must be a list, and a plain scalar fails here with a
        // ClassCastException.
        List<Object> origin = yaml.load(value);
        for (Object each : origin) {
            // Each element is written back to YAML text and reloaded as clazz, e.g. "[1, 2]" with
            // Integer.class gives the Integers 1 and 2.
            result.add(yaml.loadAs(yaml.dump(each), clazz));
        }
        return result;
    }

    /**
     * The three lists are immutable empty lists, so this config is for reading, and its add
     * methods throw until new lists are set.
     */
    public static ComponentParameterConfig empty() {

        ComponentParameterConfig parameterConfig = new ComponentParameterConfig();

        parameterConfig.setBase(Collections.emptyList());
        parameterConfig.setConnection(Collections.emptyList());
        parameterConfig.setAdvance(Collections.emptyList());

        return parameterConfig;
    }
}
