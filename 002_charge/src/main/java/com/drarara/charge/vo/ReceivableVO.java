package com.drarara.charge.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;
import com.drarara.charge.entity.Receivable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * ReceivableVO对象
 *
 */
@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ReceivableVO对象", description = "应收款")
public class ReceivableVO extends Receivable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 快捷查询
	 */
	@ApiModelProperty(value = "快捷查询")
	private String queryKey;

	@ApiModelProperty(value = "学生学号")
	private String studentNo;
	@ApiModelProperty(value = "学生姓名")
	private String studentName;
	@ApiModelProperty(value = "性别")
	private String sex;
	@ApiModelProperty(value = "住宿信息")
	private String roomInfo;
	@ApiModelProperty(value = "房间标准")
	private String roomCost;
	@ApiModelProperty(value = "财务编号")
	private String financialNumber;
	/**
	 * Ids are written to JSON as strings so that browser JavaScript, whose numbers are exact only
	 * up to 2^53, keeps every digit of a 64-bit id. A null id goes through
	 * BaseDataNullJsonSerializer instead. The other id fields below use the same pair.
	 */
	@ApiModelProperty(value = "学院id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long stuDeptId;
	@ApiModelProperty(value = "学院")
	private String stuDeptName;
	/**
	 * Grade is also written as a JSON string, so clients get text rather than a number.
	 */
	@ApiModelProperty(value = "年级")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Integer grade;
	@ApiModelProperty(value = "培养层次")
	private String trainingLevel;
	@ApiModelProperty(value = "生成公司id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long deptId;
	@ApiModelProperty(value = "生成公司")
	private String deptName;
	@ApiModelProperty(value = "生成人")
	private String createUserName;
	@ApiModelProperty(value = "调整人")
	private String updateUserName;
	@ApiModelProperty(value = "区域")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long areaId;
	@ApiModelProperty(value = "楼层")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long floorId;
	@ApiModelProperty(value = "房间")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long roomId;
	@ApiModelProperty(value = "生成开始时间")
	private String createBeginTime;
	@ApiModelProperty(value = "生成结束时间")
	private String createEndTime;
	@ApiModelProperty(value = "生成人多选")
	private String createUsers;
	@ApiModelProperty(value = "生成人集合")
	private List<Long> createUserList;

}
