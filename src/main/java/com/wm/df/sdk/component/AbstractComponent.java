/*
 * Gives each component its own parameter, output and mapping configuration objects and routes
 * nearly all public methods to them, so subclasses use typed getters rather than those objects.
 * Parameter values are kept as text by key and parsed on each read. readConfigFile can seed the
 * parameter and output item lists from an application.yml or application.yaml resource, appending
 * to items added earlier. Mapping items keep their order and can also be looked up by target
 * column name.
 */
package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentMappingConfig;
import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;
import com.wm.df.sdk.component.config.MappingItem;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import com.wm.df.sdk.component.yaml.ComponentYamlReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 组件基类，该抽象类封装了获取配置属性值的方法
 * 封装了配置个数加入和组件个性化配置属性值的批量设置
 */
public abstract class AbstractComponent implements IComponent {

    /**
     * Static, so every subclass shares it, and it is named after this base class, so all
     * components log under one logger name.
     */
    public static final Logger logger = Logger.getLogger(AbstractComponent.class.getName());

    private static final String CONFIG_FILE_NAME = "application";

    /**
     * Each instance owns its own configuration objects, and the final accessors return these same
     * objects, so changes made through them are seen by the methods below.
     */
    private ComponentParameterConfig parameterConfig = new ComponentParameterConfig();

    private ComponentOutputConfig outputConfig = new ComponentOutputConfig();

    private ComponentMappingConfig mappingConfig = new ComponentMappingConfig();


    @Override
    public final ComponentParameterConfig parameterConfig() {

        return this.parameterConfig;
    }

    @Override
    public final ComponentOutputConfig outputConfig() {
        return this.outputConfig;
    }


    public final void addConnectionParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addConnectionItem(item);
    }

    public final void addAdvanceParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addAdvanceItem(item);
    }

    public final void addBaseParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addBaseItem(item);
    }

    /**
     * A later call with the same key replaces the earlier text, and all typed getters parse from
     * this stored text.
     */
    public final void setParameterValue(String key, String value) {
        this.parameterConfig.setParameterValue(key, value);
    }

    public final String getStringParameterValue(String key) {
        return this.parameterConfig.getStringParameterValue(key);
    }

    public final String getStringParameterValueOrDefault(String key, String defaultValue) {
        return this.parameterConfig.getStringParameterValueOrDefault(key, defaultValue);
    }

    /**
     * Returns null both for a missing key and for text that does not parse, e.g. "42" gives 42 but
     * "4.2" gives null.
     */
    public final Integer getIntParameterValue(String key) {
        return this.parameterConfig.getIntParameterValue(key);
    }

    public final Integer getIntParameterValueOrDefault(String key, Integer defaultValue) {
        return this.parameterConfig.getIntParameterValueOrDefault(key, defaultValue);
    }

    public final Long getLongParameterValue(String key) {
        return this.parameterConfig.getLongParameterValue(key);
    }

    public final Long getLongParameterValueOrDefault(String key, Long defaultValue) {
        return this.parameterConfig.getLongParameterValueOrDefault(key, defaultValue);
    }

    public final Float getFloatParameterValue(String key) {
        return this.parameterConfig.getFloatParameterValue(key);
    }

    public final Float getFloatParameterValueOrDefault(String key, Float defaultValue) {
        return this.parameterConfig.getFloatParameterValueOrDefault(key, defaultValue);
    }

    public final Double getDoubleParameterValue(String key) {
        return this.parameterConfig.getDoubleParameterValue(key);
    }

    public final Double getDoubleParameterValueOrDefault(String key, Double defaultValue) {
        return this.parameterConfig.getDoubleParameterValueOrDefault(key, defaultValue);
    }

    /**
     * Unlike the other accessors this one is not final, so a subclass may override how list values
     * are read.
     */
    public <T> List<T> getListValue(String key, Class<T> clazz) {
        return this.parameterConfig.getListValue(key, clazz);
    }

    public final void addOutputConfigItem(OutputConfigItem outputConfigItem) {
        this.outputConfig.addItem(outputConfigItem);
    }

    /**
     * A null collection is ignored, and items are added one at a time in iteration order.
     */
    public final void addOutputConfigItem(Collection<OutputConfigItem> itemCollection) {

        if (Objects.nonNull(itemCollection)) {
            for (OutputConfigItem configItem : itemCollection) {
                this.outputConfig.addItem(configItem);
            }
        }
    }

    public final void appendOutputData(Object data) {
        appendOutputData(null, data);
    }

    public final void appendOutputData(String key, Object data) {
        this.outputConfig.appendOutputData(key, data);
    }

    public final List<Map<String, OutputDataItem>> allOutputData() {
        return this.outputConfig.allOutputData();
    }

    public final void clearOutputData() {
        this.outputConfig.clearOutputData();
    }

    /**
     * The resource is found through the concrete class's class loader. Items are appended, so
     * calling this twice adds the file's items twice.
     */
    public void readConfigFile() {

        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(CONFIG_FILE_NAME + ".yml");

        // The .yaml name is tried only when no .yml resource exists, so the two files are never
        // merged.
        if (Objects.isNull(inputStream)) {
            inputStream = this.getClass().getClassLoader().getResourceAsStream(CONFIG_FILE_NAME + ".yaml");
        }

        if (Objects.nonNull(inputStream)) {
            try {

                ComponentYamlReader yamlReader = new ComponentYamlReader(inputStream);

                // Copies the reader's items into the existing lists rather than replacing them, so
                // items added earlier through the add methods stay in front.
                this.parameterConfig.getConnection().addAll(yamlReader.parameterConfig().getConnection());

                this.parameterConfig.getAdvance().addAll(yamlReader.parameterConfig().getAdvance());

                this.parameterConfig.getBase().addAll(yamlReader.parameterConfig().getBase());

                // Only the JSON output items come from the file here, and no parameter values are
                // set.
                this.outputConfig.getJson().addAll(yamlReader.outputConfig().getJson());
            } catch (Exception e) {
                // A failure is logged, not thrown, so the component keeps any items copied before
                // it.
                e.printStackTrace();
                logger.log(Level.WARNING, "reader application yaml config error", e);
            } finally {
                // The stream is closed whether or not reading succeeded, and an error on close is
                // ignored.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public final void addMappingItem(MappingItem mappingItem) {
        this.mappingConfig.addItem(mappingItem);
    }


    public final void addMappingItem(Collection<MappingItem> itemCollection) {
        if (!Objects.isNull(itemCollection)) {
            for (MappingItem item : itemCollection) {
                this.mappingConfig.addItem(item);
            }
        }
    }


    /**
     * Returns the stored list itself, so changing it alters the list but not the column lookup.
     */
    public List<MappingItem> allMapping() {
        return this.mappingConfig.all();
    }

    /**
     * Returns the last item added for that column name, or null if none.
     */
    public MappingItem findMappingByToColumnName(String toColumnName) {
        return this.mappingConfig.findByToColumnName(toColumnName);
    }
}
