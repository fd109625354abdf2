/*
 * Exercises AbstractComponent through an empty subclass. The tests cover parameter declarations
 * filed into base, connection and advance groups, string parameter values read back as typed
 * numbers or lists with fallbacks, output declarations and appended data rows, declarations loaded
 * from the component's config file, and field mappings looked up by target column. Each test
 * starts from a new component, since JUnit creates a fresh instance of the class for every test
 * method.
 */
package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.MappingItem;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AbstractComponentTest {

    /**
     * Empty subclass, so the base class can be instantiated without any component logic of its
     * own.
     */
    static class TestComponent extends AbstractComponent {
    }

    private final TestComponent component = new TestComponent();

    /**
     * These builders set only the field the tests compare; other fields stay null.
     */
    private static ParameterConfigItem parameterItem(String key) {
        ParameterConfigItem item = new ParameterConfigItem();
        item.setKey(key);
        return item;
    }

    private static OutputConfigItem outputItem(String key) {
        OutputConfigItem item = new OutputConfigItem();
        item.setKey(key);
        return item;
    }

    private static MappingItem mappingItem(String toColumnName) {
        MappingItem item = new MappingItem();
        item.setToColumnName(toColumnName);
        return item;
    }

    /**
     * Each add method must file its item into its own group only, so each list holds exactly one
     * item.
     */
    @Test
    public void parameterDeclarationsLandInTheirGroups() {
        ParameterConfigItem base = parameterItem("table");
        ParameterConfigItem connection = parameterItem("host");
        ParameterConfigItem advance = parameterItem("batchSize");
        component.addBaseParameterConfigItem(base);
        component.addConnectionParameterConfigItem(connection);
        component.addAdvanceParameterConfigItem(advance);

        assertEquals(Collections.singletonList(base), component.parameterConfig().getBase());
        assertEquals(Collections.singletonList(connection), component.parameterConfig().getConnection());
        assertEquals(Collections.singletonList(advance), component.parameterConfig().getAdvance());
    }

    /**
     * Values are stored as text and converted on read: "42" reads as Integer 42 and Long 42, "0.5"
     * as Float and Double 0.5, while "abc" or an absent key gives null from the plain getters and
     * the supplied default from the OrDefault ones.
     */
    @Test
    public void parameterValuesAreReadTypedWithDefaults() {
        component.setParameterValue("name", "orders");
        component.setParameterValue("number", "42");
        component.setParameterValue("ratio", "0.5");
        component.setParameterValue("bad", "abc");

        assertEquals("orders", component.getStringParameterValue("name"));
        assertEquals("none", component.getStringParameterValueOrDefault("missing", "none"));
        assertEquals(Integer.valueOf(42), component.getIntParameterValue("number"));
        assertEquals(Long.valueOf(42L), component.getLongParameterValue("number"));
        assertEquals(Float.valueOf(0.5f), component.getFloatParameterValue("ratio"));
        assertEquals(Double.valueOf(0.5d), component.getDoubleParameterValue("ratio"));
        assertNull(component.getIntParameterValue("bad"));
        assertNull(component.getLongParameterValue("missing"));
        assertEquals(Integer.valueOf(7), component.getIntParameterValueOrDefault("bad", 7));
        assertEquals(Long.valueOf(7L), component.getLongParameterValueOrDefault("bad", 7L));
        assertEquals(Float.valueOf(7f), component.getFloatParameterValueOrDefault("bad", 7f));
        assertEquals(Double.valueOf(7d), component.getDoubleParameterValueOrDefault("missing", 7d));

        // Bracketed lists are split and each element converted to the requested class: "[1, 2]"
        // with Long.class gives 1L and 2L, and an absent key gives null, not an empty list.
        component.setParameterValue("tables", "[a, b]");
        component.setParameterValue("ids", "[1, 2]");
        assertEquals(Arrays.asList("a", "b"), component.getListValue("tables", String.class));
        assertEquals(Arrays.asList(1L, 2L), component.getListValue("ids", Long.class));
        assertNull(component.getListValue("missing", String.class));
    }

    @Test
    public void outputDeclarationsLandInJson() {
        OutputConfigItem first = outputItem("url");
        OutputConfigItem second = outputItem("host");
        component.addOutputConfigItem(first);
        component.addOutputConfigItem(Collections.singletonList(second));
        // The cast selects the List overload; a null list must add nothing and not throw.
        component.addOutputConfigItem((List<OutputConfigItem>) null);

        assertEquals(Arrays.asList(first, second), component.outputConfig().getJson());
    }

    @Test
    public void outputDataRowsAreAppendedAndCleared() {
        OutputConfigItem declared = outputItem("url");
        component.addOutputConfigItem(declared);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("host", "db1");
        map.put("port", 3307);

        component.appendOutputData("url", "jdbc:db1");
        // The single-argument Map form spreads its entries into one row keyed host then port in
        // insertion order; a non-Map single argument lands under the null key.
        component.appendOutputData(map);
        component.appendOutputData("plain");

        List<Map<String, OutputDataItem>> rows = component.allOutputData();
        assertEquals(3, rows.size());
        assertEquals("url", rows.get(0).get("url").getKey());
        assertEquals("jdbc:db1", rows.get(0).get("url").getData());
        assertEquals(Arrays.asList("host", "port"), Arrays.asList(rows.get(1).keySet().toArray()));
        assertEquals(3307, rows.get(1).get("port").getData());
        assertEquals("plain", rows.get(2).get(null).getData());

        // Clearing rows must keep the declared output item.
        component.clearOutputData();
        assertTrue(component.allOutputData().isEmpty());
        assertEquals(Collections.singletonList(declared), component.outputConfig().getJson());
    }

    @Test
    public void configFileFillsAllFourLists() {
        // The assertions expect the second connection entry to be port with value type int and the
        // text default 3306, plus two output items with url first.
        component.readConfigFile();

        ParameterConfigItem port = component.parameterConfig().getConnection().get(1);
        assertEquals("port", port.getKey());
        assertEquals("端口", port.getName());
        assertEquals("int", port.getValueType());
        assertEquals("3306", port.getDefaultValue());
        assertEquals("table", component.parameterConfig().getBase().get(0).getKey());
        assertEquals("batchSize", component.parameterConfig().getAdvance().get(0).getKey());
        assertEquals(2, component.outputConfig().getJson().size());
        assertEquals("url", component.outputConfig().getJson().get(0).getKey());
    }

    @Test
    public void mappingsAreFoundByColumnName() {
        MappingItem id = mappingItem("id");
        MappingItem name = mappingItem("name");
        component.addMappingItem(id);
        component.addMappingItem(Collections.singletonList(name));

        assertEquals(Arrays.asList(id, name), component.allMapping());
        // assertSame checks that the very instance added through the list overload is returned; an
        // unmatched column name gives null.
        assertSame(name, component.findMappingByToColumnName("name"));
        assertNull(component.findMappingByToColumnName("unknown"));
    }
}
