/*
 * Holds one row of the adjustment import sheet. There are five required text columns, each with an
 * asterisk header, plus studentId, which Excel ignores and the read listener fills after
 * validation. Lombok generates the accessors, and equals and hashCode include superclass fields.
 * The amount stays text so the listener can check its format.
 */
package com.drarara.charge.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.drarara.basedata.excel.template.ExcelTemplate;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdjustTemplate extends ExcelTemplate {
	/**
	 * 学生id
	 */
	@ApiModelProperty(value = "学生ID")
	@ExcelIgnore
	private Long studentId;
	/**
	 * 学号
	 */
	@ApiModelProperty(value = "学号")
	@ExcelProperty(value = "*学号")
	private String studentNo;
	/**
	 * 收费学年
	 */
	@ApiModelProperty(value = "收费学年")
	@ExcelProperty(value = "*收费学年")
	private String billYear;
	/**
	 * 调整类型
	 */
	@ApiModelProperty(value = "调整类型")
	@ExcelProperty(value = "*调整类型")
	private String adjustType;
	/**
	 * 调整金额
	 */
	@ApiModelProperty(value = "调整金额")
	@ExcelProperty(value = "*调整金额")
	private String adjustMoney;
	/**
	 * 调整原因
	 */
	@ApiModelProperty(value = "调整原因")
	@ExcelProperty(value = "*调整原因")
	private String reason;
}
