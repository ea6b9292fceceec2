/*
 * Streams an xlsx workbook into the HTTP response, with rows typed by the template's class: sheet
 * 0 holds data and sheet 1 the help rows. The blank template has no data rows and hides the error
 * column. The error export does a two-step Redis lookup: first the per-user key that
 * ExcelImportUtils.importExcel points at the listener's key, then the fail list stored under that
 * key.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.drarara.basedata.excel.handler.CustomCellWriteHandler;
import com.drarara.basedata.excel.template.ExcelTemplate;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springblade.core.tool.utils.RedisUtil;
import org.springblade.core.tool.utils.SpringUtil;

/**
 * Excel 模板与错误数据导出：第一个工作表为数据，第二个为填写说明
 */
public class ExcelExportUtils {

	/**
	 * Field name of ExcelTemplate's error column, used to leave that column out.
	 */
	private static final String ERROR_MESSAGE = "errorMessage";

	/**
	 * 空白导入模板
	 */
	public static void exportTemplate(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> helpList,
									  HttpServletRequest request, HttpServletResponse response) throws IOException {
		write(fileName, template, Collections.emptyList(), Collections.singleton(ERROR_MESSAGE), helpList, response);
	}

	/**
	 * 当前用户最近一次导入的错误数据，带错误信息
	 */
	public static void exportErrorNew(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> helpList,
									  HttpServletRequest request, HttpServletResponse response) throws IOException {
		RedisUtil redisUtil = SpringUtil.getBean(RedisUtil.class);
		Object errorKey = redisUtil.get(ExcelImportUtils.errorKey(template));
		// If either key is missing, the sheet is written with headers only.
		Object errorList = errorKey == null ? null : redisUtil.get((String) errorKey);
		// The error column stays in this export so each row shows why it failed.
		write(fileName + "错误数据", template, errorList == null ? Collections.emptyList() : (List<?>) errorList,
			Collections.emptySet(), helpList, response);
	}

	private static void write(String fileName, ExcelTemplate template, List<?> dataList, Collection<String> excludeColumns,
							  List<? extends ExcelTemplate> helpList, HttpServletResponse response) throws IOException {
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		// URL-encoding keeps Chinese names intact in the header; URLEncoder turns any space into
		// '+'.
		response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
		// Both sheets share one width handler; its keys include the sheet number, so their widths
		// don't mix.
		ExcelWriter writer = EasyExcel.write(response.getOutputStream(), template.getClass())
			.registerWriteHandler(new CustomCellWriteHandler()).build();
		writer.write(dataList, EasyExcel.writerSheet(0, fileName).excludeColumnFieldNames(excludeColumns).build());
		// The help sheet never shows the error column.
		writer.write(helpList, EasyExcel.writerSheet(1, "填写说明").excludeColumnFieldNames(Collections.singleton(ERROR_MESSAGE)).build());
		// finish completes the workbook; without it the xlsx is not fully written.
		writer.finish();
	}
}
