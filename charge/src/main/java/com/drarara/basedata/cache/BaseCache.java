/*
 * Looks up a tenant's base data through Spring beans fetched on each call: students keyed by
 * student number from the mapper, and school years taken from the calendar client's response.
 */
package com.drarara.basedata.cache;

import com.drarara.basedata.entity.StudentCache;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.basedata.mapper.BaseDataMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springblade.core.tool.utils.SpringUtil;

/**
 * 基础数据查询
 */
public class BaseCache {

	/**
	 * 租户的学生：学号 → 学生
	 */
	public static Map<String, StudentCache> getStudentMapNoToStudent(String tenantId) {
		Map<String, StudentCache> map = new LinkedHashMap<>();
		// LinkedHashMap keeps query order. A repeated student number keeps its first position but
		// holds the last row.
		SpringUtil.getBean(BaseDataMapper.class).selectStudentCache(tenantId).forEach(student -> map.put(student.getStudentNo(), student));
		return map;
	}

	/**
	 * 租户的学年：学年 → 学年名称
	 */
	public static Map<String, String> getSchoolYearMap(String tenantId) {
		return SpringUtil.getBean(ISchoolCalendarClient.class).getSchoolYearMap(tenantId).getData();
	}
}
