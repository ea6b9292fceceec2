/*
 * Declares one paged charge-item query on top of BaseMapper's CRUD, with the limits and the total
 * read from or written to the IPage.
 */
package com.drarara.charge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.ChargeItem;
import com.drarara.charge.vo.ChargeItemVO;

import java.util.List;

public interface ChargeItemMapper extends BaseMapper<ChargeItem> {
    List<ChargeItemVO> selectChargeItemPage(IPage page, ChargeItemVO chargeItemVO);

}
