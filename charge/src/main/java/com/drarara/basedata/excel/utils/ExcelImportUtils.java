/*
 * Runs one import. EasyExcel reads sheet 0 into the template's class and feeds each row to the
 * listener, which validates rows, saves them and stores the failures. Then the per-user error key
 * is pointed at the listener's Redis key, and the counts are returned.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.drarara.basedata.excel.template.ExcelTemplate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.support.Kv;
import org.springblade.core.tool.utils.RedisUtil;
import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel 导入
 */
public class ExcelImportUtils {

	private static final Logger log = LoggerFactory.getLogger(ExcelImportUtils.class);

	/**
	 * 读取上传文件的第一个工作表，逐行交给监听校验入库，返回入库与失败的条数
	 */
	public static R importExcel(MultipartFile file, ExcelTemplateReadListenerV1<? extends ExcelTemplate> listener, ExcelTemplate template) {
		try {
			// doRead parses the whole sheet and runs the listener's doAfterAllAnalysed before
			// returning.
			EasyExcel.read(file.getInputStream(), template.getClass(), listener).sheet(0).doRead();
		} catch (Exception e) {
			log.error("Excel导入失败", e);
			// On a read failure the error key is left unchanged.
			return R.fail("Excel文件读取失败，请使用导入模板");
		}
		// 记下当前用户该模板最近一次导入的错误数据所在的键，供错误数据导出
		SpringUtil.getBean(RedisUtil.class).set(errorKey(template), listener.getRedisKeyPrefix());
		int savedCount = listener.getSavedCount();
		int failCount = listener.getFailList().size();
		// For example, 8 saved and 2 failed gives "成功导入8条，失败2条"; if the save returned false, the
		// success count is 0.
		return R.data(Kv.create().set("successCount", savedCount).set("failCount", failCount),
			"成功导入" + savedCount + "条，失败" + failCount + "条");
	}

	static String errorKey(ExcelTemplate template) {
		// One key per template class and user, so different import types keep separate error
		// pointers.
		return "excel:error:" + template.getClass().getName() + ":" + SecureUtil.getUserId();
	}
}
