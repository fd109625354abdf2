/*
 * Feeds YAML text to ComponentYamlReader as UTF-8 bytes and checks that sections or lists left out
 * come back empty and that malformed text raises YAMLException.
 */
package com.wm.df.sdk.component.yaml;

import org.junit.Test;
import org.yaml.snakeyaml.error.YAMLException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ComponentYamlReaderTest {

    private static ComponentYamlReader read(String text) {
        return new ComponentYamlReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void sectionsAndListsLeftOutReadAsEmpty() {
        ComponentYamlReader reader = read("parameter:\n  base:\n    - {key: table}\n");

        assertEquals("table", reader.parameterConfig().getBase().get(0).getKey());
        assertTrue(reader.parameterConfig().getConnection().isEmpty());
        assertTrue(reader.parameterConfig().getAdvance().isEmpty());
        assertTrue(reader.outputConfig().getJson().isEmpty());
        // An empty document loads as a null root, so both sections fall back to empty configs.
        assertTrue(read("").outputConfig().getJson().isEmpty());
    }

    @Test(expected = YAMLException.class)
    public void brokenFileIsRejected() {
        // The flow mapping is never closed, so the load in the constructor throws.
        read("parameter:\n  base: [ {key: table\n");
    }
}
