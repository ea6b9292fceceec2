/*
 * View object for charge items; it adds no fields, so it carries exactly ChargeItem's columns as
 * the page query's parameter and result.
 */
package com.drarara.charge.vo;

import com.drarara.charge.entity.ChargeItem;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收费项目视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ChargeItemVO对象", description = "收费项目表")
public class ChargeItemVO extends ChargeItem {
	private static final long serialVersionUID = 1L;
}
