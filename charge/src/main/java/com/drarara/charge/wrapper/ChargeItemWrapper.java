/*
 * Turns a ChargeItem entity into a ChargeItemVO by copying properties into a new view object;
 * build() returns a new wrapper on each call.
 */
package com.drarara.charge.wrapper;

import com.drarara.charge.entity.ChargeItem;
import com.drarara.charge.vo.ChargeItemVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 *  包装类,返回视图层所需的字段
 */
public class ChargeItemWrapper extends BaseEntityWrapper<ChargeItem, ChargeItemVO>  {

	public static ChargeItemWrapper build() {
		return new ChargeItemWrapper();
	 }

	@Override
	public ChargeItemVO entityVO(ChargeItem chargeItem) {
		// requireNonNull throws if the copy comes back null, so callers always receive a VO or an
		// exception.
		ChargeItemVO chargeItemVO = Objects.requireNonNull(BeanUtil.copy(chargeItem, ChargeItemVO.class));

		return chargeItemVO;
	}
}
