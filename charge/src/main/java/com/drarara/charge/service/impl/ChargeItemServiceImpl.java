/*
 * Charge item service built on Blade's base CRUD, adding a custom page query that returns view
 * objects.
 */
package com.drarara.charge.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.ChargeItem;
import com.drarara.charge.mapper.ChargeItemMapper;
import com.drarara.charge.service.IChargeItemService;
import com.drarara.charge.vo.ChargeItemVO;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 收费项目表 服务实现类
 */
@Service
public class ChargeItemServiceImpl extends BaseServiceImpl<ChargeItemMapper, ChargeItem> implements IChargeItemService {

	@Override
	public IPage<ChargeItemVO> selectChargeItemPage(IPage<ChargeItemVO> page, ChargeItemVO chargeItem) {
		// The mapper gets the page for its limits and returns only the rows. These are set as the
		// records of the same page object, which is then returned.
		return page.setRecords(baseMapper.selectChargeItemPage(page, chargeItem));
	}

}
