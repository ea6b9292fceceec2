/*
 * MyBatis mapper for base data; the @Param names are the names its SQL refers to.
 */
package com.drarara.basedata.mapper;

import com.drarara.basedata.entity.StudentCache;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 基础数据（学生、学年、区域） Mapper 接口
 */
public interface BaseDataMapper {

	List<StudentCache> selectStudentCache(@Param("tenantId") String tenantId);

	/**
	 * Each row map must carry schoolYear and schoolYearName keys, which SchoolCalendarClient
	 * reads.
	 */
	List<Map<String, String>> selectSchoolYear(@Param("tenantId") String tenantId);

	List<Map<String, Object>> selectAreas(@Param("deptId") String deptId, @Param("campusId") String campusId, @Param("gardenId") String gardenId);
}
