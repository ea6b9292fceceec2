/*
 * MyBatis-Plus entity mapped to the CHARGE_ITEM table, adding item name and remark columns; its
 * remaining columns and tenant handling come from TenantBasicEntity, and ChargeItemVO extends it
 * for page queries.
 */
package com.drarara.charge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 收费项目实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CHARGE_ITEM")
@ApiModel(value = "ChargeItem对象", description = "收费项目表")
public class ChargeItem extends TenantBasicEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * 收费项目名称
	 */
	@ApiModelProperty(value = "收费项目名称")
	@TableField("ITEM_NAME")
	private String itemName;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注")
	@TableField("REMARK")
	private String remark;
}
