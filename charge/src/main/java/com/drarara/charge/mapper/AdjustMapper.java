/*
 * Adds queries for fee adjustments to the CRUD that BaseMapper gives for Adjust. The paged methods
 * take an IPage whose bounds MyBatis-Plus pagination applies, and their SQL reads filters under
 * the name query.
 */
package com.drarara.charge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.Adjust;
import com.drarara.charge.vo.AdjustVO;
import com.drarara.charge.vo.ChargeStudentVO;
import com.drarara.charge.vo.ChargeVO;
import com.drarara.charge.vo.SettlementVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 *  Mapper 接口
 *
 */
public interface AdjustMapper extends BaseMapper<Adjust> {

	/**
	 * 调整信息分页
	 * @param adjustVO
	 * @return
	 */
	List<AdjustVO> selectAdjustPage(IPage page, @Param("query") AdjustVO adjustVO);

	/**
	 * 到账台账信息
	 * @param settlementVO
	 * @return
	 */
	List<SettlementVO> selectSettlementPage(IPage page, @Param("query") SettlementVO settlementVO);

	/**
	 * Not paged, so it returns every row that matches the filter.
	 */
	List<ChargeVO>  getStudentCharge(@Param("query") ChargeVO chargeVO);


	/**
	 * The plain keyword string is bound under the name query as well.
	 */
	List<ChargeStudentVO> getListByKeyWord(@Param("query") String keyWord);
}
