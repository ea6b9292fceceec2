/*
 * Validates each row of an Excel import of charge adjustments against tenant lookup maps and hands
 * the passing rows to the adjustment service. The constructor stores the service and then calls
 * afterInit, which loads students, school years and the adjustment type and reason dictionaries
 * into fields. verifyHandler reads only those maps. It checks every column, records an error
 * message per failed check, and sets the student ID only when all checks pass. saveDataBase passes
 * the list it is given to adjustService.importExcel.
 */
package com.drarara.charge.excel.listener;

import cn.hutool.core.util.StrUtil;

import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.StudentCache;
import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.service.IAdjustService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.system.cache.DictBizCache;

public class AdjustTemplateReadListener extends ExcelTemplateReadListenerV1<AdjustTemplate> {
	private static final Logger log = LoggerFactory.getLogger(AdjustTemplateReadListener.class);
	private IAdjustService adjustService;
	/**
	 * Keyed by student number. It starts empty, so lookups still work when the cache returns
	 * nothing.
	 */
	private Map<String, StudentCache> stuMap = new HashMap<>();
	/**
	 * Filled inverted from the cache map: the cache's values become keys, so the year text in the
	 * sheet can be checked directly. If two years share a value, the later entry overwrites the
	 * earlier one.
	 */
	private Map<String, String> schoolYearMap = new HashMap<>();
	private Map<String, String> charge_adjust_typeMap;
	private Map<String, String> charge_adjust_reasonMap;

	public AdjustTemplateReadListener(BladeUser user, IAdjustService adjustService) {
		super(user);
		this.adjustService = adjustService;
		// This runs after super(user), because afterInit reads user.
		afterInit();
	}

	public String getRedisKeyPrefix() {
		// The prefix includes the user ID, so each user gets a separate key space.
		return "charge:adjust:" + user.getUserId();
	}


	public void afterInit() {
		Map<String, StudentCache> studentMap = BaseCache.getStudentMapNoToStudent(user.getTenantId());
		// On an empty cache the initial empty map is kept, so every student number then fails
		// validation.
		if (studentMap.isEmpty()) {
			log.info("未获取到学生信息");
		} else {
			this.stuMap = studentMap;
		}
		Map<String, String> yearMap = BaseCache.getSchoolYearMap(SecureUtil.getTenantId());
		if (yearMap != null && !yearMap.isEmpty()) {
			yearMap.forEach((k, v) ->
				schoolYearMap.put(v, k)
			);
		}
		Map<String, String> charge_adjust_typeMap = DictBizCache.getValueKeyMap("charge_adjust_type");
		if (charge_adjust_typeMap == null || charge_adjust_typeMap.isEmpty()) {
			log.error("费用调整导入，初始化调整类型字典[charge_adjust_type]出错，未获取到数据，请检查");
			// An empty fallback keeps containsKey in verifyHandler from failing on null, and every
			// type is then rejected.
			this.charge_adjust_typeMap = new HashMap<>();
		} else {
			this.charge_adjust_typeMap = charge_adjust_typeMap;
		}
		Map<String, String> charge_adjust_reasonMap = DictBizCache.getValueKeyMap("charge_adjust_reason");
		if (charge_adjust_reasonMap == null || charge_adjust_reasonMap.isEmpty()) {
			log.error("费用调整导入，初始化调整原因字典[charge_adjust_reason]出错，未获取到数据，请检查");
			this.charge_adjust_reasonMap = new HashMap<>();
		} else {
			this.charge_adjust_reasonMap = charge_adjust_reasonMap;
		}
	}

	public void importEnd() {

	}

	@Override
	public boolean verifyHandler(AdjustTemplate adjustTemplate) {
		// No check returns early, so one row can collect several error messages.
		boolean isSuccess = true;

		if (StrUtil.isBlank(adjustTemplate.getStudentNo())) {
			setErrorMessage(adjustTemplate, "[学号]不能为空");
			isSuccess = false;
		} else if (!stuMap.containsKey(adjustTemplate.getStudentNo())) {
			setErrorMessage(adjustTemplate, "[学号]:验证不通过;");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(adjustTemplate.getBillYear())) {
			setErrorMessage(adjustTemplate, "[收费学年]不能为空;");
			isSuccess = false;
		} else if (!schoolYearMap.containsKey(adjustTemplate.getBillYear())) {
			setErrorMessage(adjustTemplate, "[收费学年]验证不通过;");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(adjustTemplate.getAdjustType())) {
			setErrorMessage(adjustTemplate, "[调整类型]不能为空;");
			isSuccess = false;
		} else if (!charge_adjust_typeMap.containsKey(adjustTemplate.getAdjustType())) {
			setErrorMessage(adjustTemplate, "[调整类型]验证不通过;");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(adjustTemplate.getAdjustMoney())) {
			setErrorMessage(adjustTemplate, "[调整金额]不能为空;");
			isSuccess = false;
		} else {
			// Allows an optional leading plus sign and requires a first digit from 1 to 9. For
			// example, "120" and "+50" pass, while "0", "012", "-5" and "1.5" fail.
			Pattern pattern = Pattern.compile("^\\+?[1-9][0-9]*$");
			if (!pattern.matcher(adjustTemplate.getAdjustMoney()).matches()) {
				setErrorMessage(adjustTemplate, "[调整金额]格式不正确;");
				isSuccess = false;
			}
		}
		if (StrUtil.hasBlank(adjustTemplate.getReason())) {
			setErrorMessage(adjustTemplate, "[调整原因]不能为空;");
			isSuccess = false;
		} else if (!charge_adjust_reasonMap.containsKey(adjustTemplate.getReason())) {
			setErrorMessage(adjustTemplate, "[调整原因]验证不通过;");
			isSuccess = false;
		}
		//补充系统字段
		if (isSuccess) {
			// This lookup cannot miss, because isSuccess is true only when the student number was
			// found in stuMap.
			adjustTemplate.setStudentId(stuMap.get(adjustTemplate.getStudentNo()).getId());
		}
		return isSuccess;
	}

	public boolean saveDataBase(List<AdjustTemplate> successList, BladeUser user) {
		return adjustService.importExcel(successList, user);
	}
}
