/*
 * Turns a Receivable entity into a ReceivableVO by copying properties into a new view object;
 * build() returns a new wrapper on each call.
 */
package com.drarara.charge.wrapper;

import com.drarara.charge.entity.Receivable;
import com.drarara.charge.vo.ReceivableVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 *  包装类,返回视图层所需的字段
 */
public class ReceivableWrapper extends BaseEntityWrapper<Receivable, ReceivableVO>  {

	public static ReceivableWrapper build() {
		return new ReceivableWrapper();
	 }

	@Override
	public ReceivableVO entityVO(Receivable receivable) {
		// requireNonNull throws if the copy comes back null, so callers always receive a VO or an
		// exception.
		ReceivableVO receivableVO = Objects.requireNonNull(BeanUtil.copy(receivable, ReceivableVO.class));

		return receivableVO;
	}
}
