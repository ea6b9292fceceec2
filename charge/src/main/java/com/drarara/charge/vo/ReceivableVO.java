/*
 * Holds a receivable plus the student, accommodation, department and operator display fields and
 * the query filters, as a view that Jackson serializes. Lombok generates the accessors, and
 * equality also compares the inherited receivable fields.
 */
package com.drarara.charge.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.basedata.config.BaseDataNullJsonSerializer;
import com.drarara.charge.entity.Receivable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 应收款视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ReceivableVO对象", description = "应收款")
public class ReceivableVO extends Receivable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询")
	private String queryKey;

	@ApiModelProperty("学生学号")
	private String studentNo;

	@ApiModelProperty("学生姓名")
	private String studentName;

	@ApiModelProperty("性别")
	private String sex;

	@ApiModelProperty("住宿信息")
	private String roomInfo;

	@ApiModelProperty("房间标准")
	private String roomCost;

	@ApiModelProperty("财务编号")
	private String financialNumber;

	/**
	 * Numeric ids are written as JSON strings by ToStringSerializer, so Long values above 2^53
	 * keep their digits in JavaScript clients. A null value goes to BaseDataNullJsonSerializer
	 * instead.
	 */
	@ApiModelProperty("学院id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long stuDeptId;

	@ApiModelProperty("学院")
	private String stuDeptName;

	/**
	 * Grade is also written as a string, so 2021 is sent as "2021"; null again goes to the null
	 * serializer.
	 */
	@ApiModelProperty("年级")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Integer grade;

	@ApiModelProperty("培养层次")
	private String trainingLevel;

	@ApiModelProperty("生成公司id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long deptId;

	@ApiModelProperty("生成公司")
	private String deptName;

	@ApiModelProperty("生成人")
	private String createUserName;

	@ApiModelProperty("调整人")
	private String updateUserName;

	/**
	 * Area, floor and room ids use the same string and null serializers as the other ids.
	 */
	@ApiModelProperty("区域")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long areaId;
	@ApiModelProperty("楼层")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long floorId;
	@ApiModelProperty("房间")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long roomId;

	/**
	 * Both time bounds are kept as raw strings; this class does not parse or check them.
	 */
	@ApiModelProperty("生成开始时间")
	private String createBeginTime;

	@ApiModelProperty("生成结束时间")
	private String createEndTime;

	@ApiModelProperty("生成人多选")
	private String createUsers;

	@ApiModelProperty("生成人集合")
	private List<Long> createUserList;

}
