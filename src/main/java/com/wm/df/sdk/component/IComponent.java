package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;

/**
 * 组件接口，平台通过该接口读取组件的参数配置和输出配置
 */
public interface IComponent {

    /**
     * 组件参数配置
     */
    ComponentParameterConfig parameterConfig();

    /**
     * 组件输出配置
     */
    ComponentOutputConfig outputConfig();
}
