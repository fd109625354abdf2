/*
 * Collects a component's declared output items in the json list and, separately, the rows of data
 * it appends while running. Each appendOutputData call builds one insertion-ordered row,
 * allOutputData exposes the rows, and clearOutputData empties the rows without touching the
 * declarations.
 */
package com.wm.df.sdk.component.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 组件输出配置
 * 1.输出配置属性
 * 2.组件追加的输出数据
 */
public class ComponentOutputConfig {

    private final List<Map<String, OutputDataItem>> outputData = new ArrayList<>();

    /**
     * setJson may leave this null, in which case addItem starts a new list.
     */
    private List<OutputConfigItem> json = new ArrayList<>();

    public void setJson(List<OutputConfigItem> json) {
        this.json = json;
    }

    public List<OutputConfigItem> getJson() {
        return json;
    }

    public void addItem(OutputConfigItem item) {

        if (Objects.isNull(this.json)) {
            this.json = new ArrayList<>();
        }

        this.json.add(item);
    }

    /**
     * 追加一行输出数据，无Key且数据为Map时，Map的每个条目按其Key放入该行
     */
    public void appendOutputData(String key, Object data) {

        Map<String, OutputDataItem> row = new LinkedHashMap<>();

        // With a null key and Map data, each entry key goes through Objects.toString, so a null
        // key stays null and other keys become their text; with a non-null key the whole Map is
        // stored as one item.
        if (Objects.isNull(key) && data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                String entryKey = Objects.toString(entry.getKey(), null);
                row.put(entryKey, new OutputDataItem(entryKey, entry.getValue()));
            }
        } else {
            row.put(key, new OutputDataItem(key, data));
        }

        this.outputData.add(row);
    }

    /**
     * Returns the live list, so callers see later appends and clears.
     */
    public List<Map<String, OutputDataItem>> allOutputData() {
        return this.outputData;
    }

    public void clearOutputData() {
        this.outputData.clear();
    }
}
