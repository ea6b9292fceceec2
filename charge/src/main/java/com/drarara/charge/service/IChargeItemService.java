/*
 * Charge-item service, adding a paged listing to BaseService and redeclaring saveOrUpdate.
 */
package com.drarara.charge.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.ChargeItem;
import com.drarara.charge.vo.ChargeItemVO;

import org.springblade.core.mp.base.BaseService;

public interface IChargeItemService extends BaseService<ChargeItem> {
    IPage<ChargeItemVO> selectChargeItemPage(IPage<ChargeItemVO> page, ChargeItemVO chargeItemVO);


    /**
     * Same signature as the inherited method, so the behavior comes from the implementing class.
     */
    @Override
    boolean saveOrUpdate(ChargeItem chargeItem);
}
