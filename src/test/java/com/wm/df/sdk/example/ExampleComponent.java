/*
 * Runs a component outside the platform: main builds it, reads its config file and sets parameter
 * values from key=value arguments. run then reads those values with fallbacks, appends a url row
 * and a map row, and adds two field mappings before main prints everything. The order matters,
 * since run sees only values set before it.
 */
package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractComponent;
import com.wm.df.sdk.component.config.MappingItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 示例组件：main 方法代替平台创建组件、读取 application.yml、填入参数值并运行组件
 */
public class ExampleComponent extends AbstractComponent {

    /**
     * 组件的工作：读取参数，追加输出数据，加入字段映射
     */
    public void run() {
        String host = getStringParameterValueOrDefault("host", "localhost");
        Integer port = getIntParameterValueOrDefault("port", 3306);
        Long batchSize = getLongParameterValueOrDefault("batchSize", 1000L);
        Double ratio = getDoubleParameterValueOrDefault("ratio", 1.0);
        // table has no fallback, so it prints null unless an argument sets it.
        System.out.println("values: host=" + host + ", port=" + port + ", batchSize=" + batchSize
                + ", ratio=" + ratio + ", table=" + getStringParameterValue("table"));

        appendOutputData("url", "jdbc:mysql://" + host + ":" + port);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("host", host);
        // With the defaults, 1000 * 1.0 rounds to the long 1000.
        row.put("rows", Math.round(batchSize * ratio));
        appendOutputData(row);

        addMappingItem(mapping("user_name", "name"));
        addMappingItem(mapping("user_age", "age"));
    }

    private static MappingItem mapping(String fromKey, String toColumnName) {
        MappingItem item = new MappingItem();
        item.setFromKey(fromKey);
        item.setToColumnName(toColumnName);
        return item;
    }

    public static void main(String[] args) {
        ExampleComponent component = new ExampleComponent();
        component.readConfigFile();
        for (String arg : args) {
            // Limit 2 splits at the first '=' only: "url=a=b" gives key url and value "a=b", and
            // an argument without '=' sets its key to null.
            String[] keyValue = arg.split("=", 2);
            component.setParameterValue(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
        }
        component.run();

        System.out.println("base: " + component.parameterConfig().getBase());
        System.out.println("connection: " + component.parameterConfig().getConnection());
        System.out.println("advance: " + component.parameterConfig().getAdvance());
        System.out.println("json: " + component.outputConfig().getJson());
        System.out.println("rows: " + component.allOutputData());
        // Finds the user_age mapping added by run, searching by its target column age.
        System.out.println("mapping: " + component.findMappingByToColumnName("age"));
    }
}
