/*
 * Builds a tenant's school-year map from mapper rows, keyed by schoolYear with schoolYearName as
 * the value.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.mapper.BaseDataMapper;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 校历 本服务实现，读学年表
 */
@Service
@AllArgsConstructor
public class SchoolCalendarClient implements ISchoolCalendarClient {

	private BaseDataMapper baseDataMapper;

	@Override
	public R<Map<String, String>> getSchoolYearMap(String tenantId) {
		Map<String, String> map = new LinkedHashMap<>();
		// Query order is kept; a repeated schoolYear keeps its first position but takes the last
		// name.
		baseDataMapper.selectSchoolYear(tenantId).forEach(row -> map.put(row.get("schoolYear"), row.get("schoolYearName")));
		return R.data(map);
	}
}
