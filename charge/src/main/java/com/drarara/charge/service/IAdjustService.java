/*
 * A service contract over BaseService<Adjust>. It covers paged adjustment and settlement listings,
 * a batch update keyed by one id string, and settlement export split into header data and row
 * data, both built from the same SettlementVO filter. It also covers keyword lookup and an Excel
 * import whose help rows use the same AdjustTemplate type that the import accepts.
 */
package com.drarara.charge.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.Adjust;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.vo.AdjustVO;
import com.drarara.charge.vo.SettlementVO;

import java.util.List;

import org.springblade.core.mp.base.BaseService;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;

/**
 * 服务类
 *
 */
public interface IAdjustService extends BaseService<Adjust>  {

	/**
	 * 费用调整信息分页
	 * @param adjustVO
	 * @return
	 */
	IPage<AdjustVO> selectAdjustPage(IPage<AdjustVO> page, AdjustVO adjustVO);

	/**
	 * 实现批量保存
	 * @param ids
	 * @return
	 */
	boolean updateBatchById(String ids);

	/**
	 * 到账台账信息
	 * @param settlementVO
	 * @return
	 */
	IPage<SettlementVO> selectSettlementPage(IPage<SettlementVO> page,SettlementVO settlementVO);
	/**
	 * 到账台账导出表头
	 * @param settlementVO
	 * @return
	 */
	List<List<String>> getHeaderData(SettlementVO settlementVO);

	/**
	 * 到账台账导出内容
	 * @param settlementVO
	 * @return
	 */
	List<List<Object>> getExportListData(SettlementVO settlementVO);

	/**
	 * Returns a raw R, so the element type of the list is not checked.
	 */
	R<List> getListByKeyWord(String keyWord);

	/**
	 * Takes rows that are already parsed, plus the acting BladeUser.
	 */
	boolean importExcel(List<AdjustTemplate> dataList, BladeUser user);

	List<AdjustTemplate> getExcelImportHelp();

}
