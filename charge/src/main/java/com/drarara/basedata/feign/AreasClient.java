/*
 * Local IAreasClient implementation that wraps the mapper's area rows, filtered by management
 * unit, campus and garden, in a successful R unchanged.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.mapper.BaseDataMapper;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Map;

/**
 * 区域 本服务实现，读区域表
 */
@Service
@AllArgsConstructor
public class AreasClient implements IAreasClient {

	private BaseDataMapper baseDataMapper;

	@Override
	public R<List<Map<String, Object>>> getAreasByDeptId(String deptId, String campusId, String gardenId) {
		return R.data(baseDataMapper.selectAreas(deptId, campusId, gardenId));
	}
}
