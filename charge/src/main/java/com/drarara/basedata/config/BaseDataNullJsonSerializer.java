package com.drarara.basedata.config;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 基础数据空值序列化：id、年级等按字符串输出的字段为空时输出空字符串
 */
public class BaseDataNullJsonSerializer extends NumNullJsonSerializer {
}
