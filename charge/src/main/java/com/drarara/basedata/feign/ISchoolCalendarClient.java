package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;

import java.util.Map;

/**
 * 校历
 */
public interface ISchoolCalendarClient {

	/**
	 * 租户的学年：学年 → 学年名称
	 */
	R<Map<String, String>> getSchoolYearMap(String tenantId);
}
