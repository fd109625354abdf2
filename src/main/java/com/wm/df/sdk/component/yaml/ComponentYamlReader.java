/*
 * Parses a YAML stream once in the constructor and binds its parameter and output sections to the
 * two config classes, which the getters then return unchanged. An absent section or an empty
 * document yields a freshly constructed config instead.
 */
package com.wm.df.sdk.component.yaml;

import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;
import org.yaml.snakeyaml.Yaml;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

/**
 * 组件YAML配置读取，读取 parameter 与 output 两部分，缺少的部分按空配置处理
 */
public class ComponentYamlReader {

    private final ComponentParameterConfig parameterConfig;

    private final ComponentOutputConfig outputConfig;

    public ComponentYamlReader(InputStream inputStream) {

        Yaml yaml = new Yaml();

        // Throws YAMLException on malformed text; an empty stream gives null, which readSection
        // handles.
        Map<String, Object> root = yaml.load(inputStream);

        this.parameterConfig = readSection(yaml, root, "parameter", new ComponentParameterConfig());

        this.outputConfig = readSection(yaml, root, "output", new ComponentOutputConfig());
    }

    public ComponentParameterConfig parameterConfig() {
        return this.parameterConfig;
    }

    public ComponentOutputConfig outputConfig() {
        return this.outputConfig;
    }

    @SuppressWarnings("unchecked")
    private static <T> T readSection(Yaml yaml, Map<String, Object> root, String name, T emptyConfig) {

        Object section = Objects.isNull(root) ? null : root.get(name);

        if (Objects.isNull(section)) {
            return emptyConfig;
        }

        // Dumping the section back to text and loading it as the config class binds its nested
        // maps and lists to bean properties; the empty instance only supplies the class.
        return (T) yaml.loadAs(yaml.dump(section), emptyConfig.getClass());
    }
}
