/*
 * Holds one student's fee-settlement row for the view layer, on top of the tenant entity fields it
 * inherits: student number, name, sex, training level, department, grade, schooling length, major,
 * class, lodging, park management unit, and a raw map of payment status. Lombok's @Data generates
 * the accessors, and equality also compares the inherited fields through callSuper. The department
 * id and grade are written to JSON as strings by ToStringSerializer, so Long ids above 2^53 stay
 * exact in JavaScript clients; their null values go through BaseDataNullJsonSerializer instead.
 */
package com.drarara.charge.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 *  视图实体类
 */
@Data
@ApiModel(value = "SettlementVO对象", description = "费用结算")
@EqualsAndHashCode(callSuper = true)
public class SettlementVO extends TenantBasicEntity  {
/**
 * Fixed serialization version; changing it makes earlier serialized instances fail to deserialize.
 */
private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询
	 */
	@ApiModelProperty(value = "快捷查询")
	private String queryKey;
	/**
	 * 学号
	 */
	@ApiModelProperty(value = "学号")
	private String studentNo;
	/**
	 * 姓名
	 */
	@ApiModelProperty(value = "姓名")
	private String studentName;
	/**
	 * 性别
	 */
	@ApiModelProperty(value = "性别")
	private String sex;
	/**
	 * 培养层次
	 */
	@ApiModelProperty(value = "培养层次")
	private String trainingLevel;
	/**
	 * 学院id
	 */
	@ApiModelProperty(value = "学院id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long DeptId;
	/**
	 * 学院
	 */
	@ApiModelProperty(value = "学院")
	private String stuDeptName;
	/**
	 * 年级
	 */
	@ApiModelProperty(value = "年级")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Integer grade;
	/**
	 * 学制
	 */
	@ApiModelProperty(value = "学制")
	private String educationalSystem;
	/**
	 * 专业
	 */
	@ApiModelProperty(value = "专业")
	private String majorName;
	/**
	 * 班级
	 */
	@ApiModelProperty(value = "班级")
	private String className;
	/**
	 * 住宿信息
	 */
	@ApiModelProperty(value = "住宿信息")
	private String roomInfo;
	/**
	 * 园区管理单位
	 */
	@ApiModelProperty(value = "园区管理单位")
	private String DeptName;
	/**
	 * 缴费情况
	 */
	@ApiModelProperty(value = "缴费情况")
	private Map chargeStatus;

}
