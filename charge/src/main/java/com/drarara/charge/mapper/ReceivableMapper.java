/*
 * Defines read queries for receivables: two paged lists filtered by a ReceivableVO, a batch lookup
 * driven by a raw parameter map, two single-row lookups, and an unfiltered list.
 */
package com.drarara.charge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.Receivable;
import com.drarara.charge.vo.ReceivableVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ReceivableMapper extends BaseMapper<Receivable> {
    List<ReceivableVO> selectReceivablePage(IPage page, @Param("query") ReceivableVO receivableVO);

    List<ReceivableVO> selectNotGeneratePage(IPage page, @Param("query") ReceivableVO receivableVO);

    /**
     * 批量生成
     * @param params
     * @return
     */
    List<Receivable> getBatchStudent(Map<String, Object> params);

    /**
     * It maps to one row, so MyBatis returns null when nothing matches and throws when more than
     * one row matches.
     */
    ReceivableVO detail(@Param("query") ReceivableVO receivableVO);

    ReceivableVO getYsk(@Param("query") ReceivableVO receivableVO);

    /**
     * It takes no parameters, so its result depends only on its SQL.
     */
    List<ReceivableVO> getYskUser();
}
