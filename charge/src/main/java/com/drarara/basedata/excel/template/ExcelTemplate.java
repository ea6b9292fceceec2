/*
 * Base row type for import templates; errorMessage is an Excel column, so exported failed rows
 * show their reason.
 */
package com.drarara.basedata.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 导入模板基类：一行数据及其校验不通过的原因
 */
@Data
public class ExcelTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 错误信息
	 */
	@ExcelProperty(value = "错误信息")
	private String errorMessage;
}
