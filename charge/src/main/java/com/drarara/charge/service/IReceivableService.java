package com.drarara.charge.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.Receivable;
import com.drarara.charge.vo.ReceivableVO;

import java.util.List;

import org.springblade.core.mp.base.BaseService;
import org.springblade.core.tool.api.R;

public interface IReceivableService extends BaseService<Receivable> {

    IPage<ReceivableVO> selectReceivablePage(IPage<ReceivableVO> page, ReceivableVO receivableVO);

    IPage<ReceivableVO> selectNotGeneratePage(IPage<ReceivableVO> page,ReceivableVO receivableVO);

    /**
     * ids comes as one string rather than a list, and the raw R leaves the payload type unchecked.
     */
    R batch(String ids);

    ReceivableVO detail(ReceivableVO receivableVO);

    R manual(String ids);

    ReceivableVO getYsk(ReceivableVO receivableVO);

    /**
     * Takes the same ids string form as batch and manual, together with one receivableVO for all
     * of them.
     */
    boolean batchReduction(String ids, ReceivableVO receivableVO);

    List<ReceivableVO> getYskUser();
}
