/*
 * Maps one row of CHARGE_RECEIVABLE, the amount a student owes for one charge item in a given
 * charge year, through MyBatis-Plus. Each row has three separate amount columns: the original, the
 * adjusted and the reduction. The entity computes nothing, so any relation among these amounts is
 * kept by the code that writes them. The tenant column and the base columns are inherited from
 * TenantBasicEntity. studentId is written to JSON as a string, and a null studentId goes through
 * BaseDataNullJsonSerializer.
 */
package com.drarara.charge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * Lombok generates the accessors, and callSuper makes equals and hashCode also compare the fields
 * inherited from TenantBasicEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CHARGE_RECEIVABLE")
@ApiModel(value = "Receivable对象", description = "应收款")
public class Receivable extends TenantBasicEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 学生id
     */
	@ApiModelProperty(value = "学生id")
    @TableField("STUDENT_ID")
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long studentId;
    /**
     * 收费学年
     */
	@ApiModelProperty(value = "收费学年")
    @TableField("CHARGE_YEAR")
	private String chargeYear;
    /**
     * 收费项目id
     */
	@ApiModelProperty(value = "收费项目")
    @TableField("ITEM_ID")
	private Long itemId;
    /**
     * 应收金额
     */
	@ApiModelProperty(value = "应收金额")
    @TableField("AMOUNT_RECEIVABLE")
	private BigDecimal amountReceivable;
    /**
     * 调整后应收金额
     */
	@ApiModelProperty(value = "调整后应收金额")
    @TableField("ADJUSTED_AMOUNT_RECEIVABLE")
	private BigDecimal adjustedAmountReceivable;
    /**
     * 归属单位 
     */
	@ApiModelProperty(value = "归属单位 ")
    @TableField("DEPT_ID")
	private Long deptId;
    /**
     * 备注
     */
	@ApiModelProperty(value = "备注")
    @TableField("REMARK")
	private String remark;

    /**
     * Stored in its own column, apart from adjustedAmountReceivable, and not derived from either
     * of the other amounts here.
     */
    @ApiModelProperty(value = "减免金额")
    @TableField("REDUCTION_AMOUNT")
	private BigDecimal reductionAmount;

	/**
	 * Free text, with no set of allowed values enforced by this class.
	 */
	@ApiModelProperty(value = "生成类型")
    @TableField("CREATE_TYPE")
	private String createType;
}
