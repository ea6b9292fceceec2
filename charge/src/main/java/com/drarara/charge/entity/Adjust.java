/*
 * Maps one row of the CHARGE_ADJUST table: an extra charge or refund for a student in a given
 * billing year, with its amount, type, reason code, remark and handling status, plus the fields
 * inherited from TenantBasicEntity. The student id is written to JSON as a string through
 * ToStringSerializer, so large ids keep their precision in JavaScript clients, and
 * NumNullJsonSerializer handles the null case. Reason and handling status are stored as code
 * strings, such as "1" for handled and "0" for not handled. The handling time uses the yyyy-MM-dd
 * pattern for both form binding and JSON.
 */
package com.drarara.charge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 费用调整（应补应退）实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CHARGE_ADJUST")
@ApiModel(value = "Adjust对象", description = "费用调整（应补应退）")
public class Adjust extends TenantBasicEntity {
	/**
	 * Used by Java serialization when this object is serialized. Changing the value makes earlier
	 * serialized forms incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	* 学生编号
	*/
		@ApiModelProperty(value = "学生编号")
		@TableField(value = "STUDENT_ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		private Long studentId;

	/**
	* 收费学年
	*/
		@ApiModelProperty(value = "收费学年")
		@TableField(value = "BILL_YEAR")
		private String billYear;

	/**
	* 调整类型
	*/
		@ApiModelProperty(value = "调整类型")
		@TableField(value = "ADJUST_TYPE")
		private String adjustType;

	/**
	* 调整金额
	*/
		@ApiModelProperty(value = "调整金额")
		@TableField(value = "ADJUST_MONEY")
		private BigDecimal adjustMoney;

	/**
	* 原因(1退费，2重收退费，3补收住宿费，4退宿（退学）,5退宿（休学）,6退宿转园区,7中途入住，8调宿（高标准调低标准），9调宿（低标准调高标准）
	*/
		@ApiModelProperty(value = "原因(1退费，2重收退费，3补收住宿费，4退宿（退学）,5退宿（休学）,6退宿转园区,7中途入住，8调宿（高标准调低标准），9调宿（低标准调高标准）")
		@TableField(value = "REASON")
		private String reason;

	/**
	* 备注
	*/
		@ApiModelProperty(value = "备注")
		@TableField(value = "REMARK")
		private String remark;

	/**
	* 处理状态（1已处理，0未处理）
	*/
		@ApiModelProperty(value = "处理状态（1已处理，0未处理）")
		@TableField(value = "DISPOSE_STATUS")
		private String disposeStatus;

	/**
	* 处理人
	*/
		@ApiModelProperty(value = "处理人")
		@TableField(value = "DISPOSE_USER")
		private Long disposeUser;

	/**
	* 处理时间
	*/
		@ApiModelProperty(value = "处理时间")
		@TableField(value = "DISPOSE_TIME")
		@DateTimeFormat(pattern = "yyyy-MM-dd")
		@JsonFormat(pattern = "yyyy-MM-dd")
		private Date disposeTime;


}
