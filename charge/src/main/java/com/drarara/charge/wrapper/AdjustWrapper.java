/*
 * Turns an Adjust entity into an AdjustVO by copying properties into a new view object; build()
 * returns a new wrapper on each call.
 */
package com.drarara.charge.wrapper;

import com.drarara.charge.entity.Adjust;
import com.drarara.charge.vo.AdjustVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 *  包装类,返回视图层所需的字段
 */
public class AdjustWrapper extends BaseEntityWrapper<Adjust, AdjustVO>  {

	public static AdjustWrapper build() {
		return new AdjustWrapper();
	 }

	@Override
	public AdjustVO entityVO(Adjust adjust) {
		// requireNonNull throws if the copy comes back null, so callers get a VO or an exception.
		AdjustVO adjustVO = Objects.requireNonNull(BeanUtil.copy(adjust,AdjustVO.class));

		return adjustVO;
	}
}
