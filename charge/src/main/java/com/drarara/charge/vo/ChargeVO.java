/*
 * Holds one student's fee settlement row: student number and name, a charge period code, five
 * amounts and a payment status text. The API docs list it as SettlementVO.
 */
package com.drarara.charge.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 费用结算 视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "SettlementVO对象", description = "费用结算")
public class ChargeVO extends TenantBasicEntity {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty("学号")
	private String studentNo;
	@ApiModelProperty("姓名")
	private String studentName;
	@ApiModelProperty("收费区间")
	private String sfqjdm;
	/**
	 * The amounts are Integer, so they hold whole values only, unlike the BigDecimal amount in
	 * AdjustVO.
	 */
	@ApiModelProperty("应缴金额")
	private Integer yjje;
	@ApiModelProperty("实缴金额")
	private Integer sjje;
	@ApiModelProperty("减免金额")
	private Integer jmje;
	@ApiModelProperty("退费金额")
	private Integer tfje;
	@ApiModelProperty("欠费金额")
	private Integer qfje;
	@ApiModelProperty("缴费情况")
	private String jfqk;


}
