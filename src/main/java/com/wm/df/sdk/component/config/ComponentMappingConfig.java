/*
 * Keeps mapping items in insertion order and, alongside them, a map from each item's target column
 * name to the item for direct lookup.
 */
package com.wm.df.sdk.component.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 组件映射配置
 */
public class ComponentMappingConfig {


    private Map<String, MappingItem> mappingMap;

    private List<MappingItem> items = new ArrayList<>();

    public ComponentMappingConfig() {
        this.mappingMap = new HashMap<>();
    }


    public void addItem(MappingItem mappingItem) {

        if (Objects.isNull(items)) {
            this.items = new ArrayList<>();
            this.mappingMap = new HashMap<>(16);
        }

        this.items.add(mappingItem);

        // With a duplicate column name both items stay in the list, but lookup returns only the
        // newer one.
        this.mappingMap.put(mappingItem.getToColumnName(), mappingItem);
    }

    public List<MappingItem> all() {
        return this.items;
    }

    public MappingItem findByToColumnName(String toColumnName) {
        return this.mappingMap.get(toColumnName);
    }
}
