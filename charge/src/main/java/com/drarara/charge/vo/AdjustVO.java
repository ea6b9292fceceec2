/*
 * Extends the Adjust entity with display-only fields for a fee adjustment view: the student's
 * identity, room, college and grade, the names of the users who created, updated and handled the
 * record, and an amount receivable. Lombok generates the accessors, and equality also compares the
 * inherited Adjust fields.
 */
package com.drarara.charge.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;
import com.drarara.charge.entity.Adjust;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 费用调整（应补应退） 视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "AdjustVO对象", description = "费用调整（应补应退）")
public class AdjustVO extends Adjust {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty("快捷查询")
	private String queryKey;
	@ApiModelProperty("学号")
	private String studentNo;
	@ApiModelProperty("姓名")
	private String studentName;
	@ApiModelProperty("性别")
	private String sex;
	@ApiModelProperty("住宿信息")
	private String roomInfo;
	/**
	 * Written to JSON as a string so that 64-bit ids keep full precision in JavaScript clients; a
	 * null value is written by BaseDataNullJsonSerializer instead.
	 */
	@ApiModelProperty("园区管理单位")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long deptId;
	@ApiModelProperty("园区管理单位")
	private String DeptName;
	@ApiModelProperty("学院id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long stuDeptId;
	@ApiModelProperty("学院")
	private String stuDeptName;
	/**
	 * Grade is also written as a string, and its nulls are handled the same way as the id fields.
	 */
	@ApiModelProperty("年级")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Integer grade;

	@ApiModelProperty("培养层次")
	private String trainingLevel;
	@ApiModelProperty("生成公司")
	private String deptName;

	@ApiModelProperty("财务编号")
	private String by1;

	@ApiModelProperty("创建人姓名")
	private String createUserName;
	@ApiModelProperty("更新人姓名")
	private String updateUserName;
	@ApiModelProperty("处理人姓名")
	private String disposeUserName;
	@ApiModelProperty("应收金额")
	private BigDecimal amountReceivable;

}
