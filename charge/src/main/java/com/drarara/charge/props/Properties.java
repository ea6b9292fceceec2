package com.drarara.charge.props;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 收费服务配置
 */
@ConfigurationProperties("charge")
public class Properties {
}
