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
     * params comes as one JSON string rather than an object, and the raw R leaves the payload type
     * unchecked.
     */
    R batch(String params);

    ReceivableVO detail(ReceivableVO receivableVO);

    R manual(String params);

    ReceivableVO getYsk(ReceivableVO receivableVO);

    /**
     * Takes the ids as one comma-separated string, together with one receivableVO for all of them.
     */
    boolean batchReduction(String ids, ReceivableVO receivableVO);

    List<ReceivableVO> getYskUser();
}
