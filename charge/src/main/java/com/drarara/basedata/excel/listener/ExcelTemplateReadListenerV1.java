/*
 * Sorts each parsed row into success or failure with the subclass's verifyHandler. After the last
 * row it saves all successes in one call and stores the failures under the subclass's Redis key.
 * Both lists build up per instance, so each file needs a new listener.
 */
package com.drarara.basedata.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.drarara.basedata.excel.template.ExcelTemplate;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.utils.RedisUtil;
import org.springblade.core.tool.utils.SpringUtil;

/**
 * 导入读取监听：逐行校验，通过的行读完后入库，不通过的行连同错误信息存入 Redis
 */
public abstract class ExcelTemplateReadListenerV1<T extends ExcelTemplate> extends AnalysisEventListener<T> {

	protected BladeUser user;

	private final List<T> successList = new ArrayList<>();
	@Getter
	private final List<T> failList = new ArrayList<>();
	@Getter
	private int savedCount;

	public ExcelTemplateReadListenerV1(BladeUser user) {
		this.user = user;
	}

	/**
	 * 错误数据在 Redis 中的键
	 */
	public abstract String getRedisKeyPrefix();

	/**
	 * 校验一行，不通过时用 setErrorMessage 记下原因
	 */
	public abstract boolean verifyHandler(T template);

	public abstract boolean saveDataBase(List<T> successList, BladeUser user);

	public abstract void importEnd();

	public void setErrorMessage(T template, String message) {
		// Messages are joined with no separator, so "A" followed by "B" reads "AB".
		template.setErrorMessage(template.getErrorMessage() == null ? message : template.getErrorMessage() + message);
	}

	@Override
	public void invoke(T template, AnalysisContext context) {
		// 重新导入错误数据文件时，丢弃上次的错误信息
		template.setErrorMessage(null);
		if (verifyHandler(template)) {
			successList.add(template);
		} else {
			failList.add(template);
		}
	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
		// savedCount stays 0 when no row passed or saveDataBase returns false.
		if (!successList.isEmpty() && saveDataBase(successList, user)) {
			savedCount = successList.size();
		}
		// The failures are written even when there are none, replacing earlier errors under that
		// key; a copy of the list is stored.
		SpringUtil.getBean(RedisUtil.class).set(getRedisKeyPrefix(), new ArrayList<>(failList));
		// importEnd runs after the save and the Redis write, whatever the save returned.
		importEnd();
	}
}
