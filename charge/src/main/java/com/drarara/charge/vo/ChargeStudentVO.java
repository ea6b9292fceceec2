/*
 * Carries one student of a charged park for lists and lookups: a quick-search key, the student
 * number and name, and the park management unit and college ids, on top of the tenant base fields.
 * Equality also compares those inherited base fields.
 */
package com.drarara.charge.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 收费园区学生 视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ChargeStudentVO", description = "收费园区学生")
public class ChargeStudentVO extends TenantBasicEntity {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty("快捷查询")
	private String queryKey;
	@ApiModelProperty("学号")
	private String studentNo;
	@ApiModelProperty("姓名")
	private String studentName;
	/**
	 * Both department ids are serialized as strings so they lose no precision in JavaScript; null
	 * ids go through BaseDataNullJsonSerializer.
	 */
	@ApiModelProperty("园区管理单位")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long deptId;
	@ApiModelProperty("园区管理单位")
	private String DeptName;
	@ApiModelProperty("学院id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long stuDeptId;

}
