/*
 * Exposes HTTP endpoints under /adjust for fee adjustment records and hands every query and write
 * to IAdjustService. Some reads bind request parameters onto an entity, query through Condition
 * wrappers and convert the results with AdjustWrapper. Others call custom service queries that
 * already return view objects. Writes answer with R.status of the service's boolean result. The
 * file also streams a student-payment Excel export built from headers and rows the service
 * supplies, and it imports adjustments from an uploaded sheet through a read listener built for
 * each request.
 */
package com.drarara.charge.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.handler.CustomCellWriteHandler;
import com.drarara.basedata.excel.utils.ExcelImportUtils;
import com.drarara.charge.entity.Adjust;
import com.drarara.charge.excel.listener.AdjustTemplateReadListener;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.service.IAdjustService;
import com.drarara.charge.vo.AdjustVO;
import com.drarara.charge.vo.SettlementVO;
import com.drarara.charge.wrapper.AdjustWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 费用调整（应补应退） 控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/adjust")
@Api(value = "费用调整（应补应退）", tags = "费用调整（应补应退）接口")
public class AdjustController extends BladeController {

    /**
     * Set through the Lombok-generated constructor. It is the only state the controller holds, so
     * one instance serves every request.
     */
    private IAdjustService adjustService;

    /**
     * 详情
     */
    @ApiLog("详情 费用调整（应补应退）")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入adjust")
    public R<AdjustVO> detail(Adjust adjust) {
        // Fields bound from the query parameters become the match conditions. If no parameters are
        // sent, the filter adds no conditions. If the filter fits several rows, MyBatis-Plus
        // getOne raises an error instead of picking one.
        Adjust detail = adjustService.getOne(Condition.getQueryWrapper(adjust));
        return R.data(AdjustWrapper.build().entityVO(detail));
    }

    /**
     * 分页 费用调整（应补应退）
     */
    @ApiLog("分页 费用调整（应补应退）")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入adjust")
    public R<IPage<AdjustVO>> list(Adjust adjust, Query query) {
        // Condition.getPage turns the Query's paging fields into a MyBatis-Plus page, and
        // AdjustWrapper then converts that page's records to AdjustVO.
        IPage<Adjust> pages = adjustService.page(Condition.getPage(query), Condition.getQueryWrapper(adjust));
        return R.data(AdjustWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页 费用调整（应补应退）
     */
    @ApiLog("自定义分页 费用调整（应补应退）")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入adjust")
    public R<IPage<AdjustVO>> page(AdjustVO adjust, Query query) {
        // Unlike list, the service's custom query already yields AdjustVO rows, so no wrapper
        // conversion follows.
        IPage<AdjustVO> pages = adjustService.selectAdjustPage(Condition.getPage(query), adjust);
        return R.data(pages);
    }

    /**
     * 新增 费用调整（应补应退）
     */
    @ApiLog("新增 费用调整（应补应退）")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入adjust")
    public R save(@Valid @RequestBody Adjust adjust) {
        return R.status(adjustService.save(adjust));
    }

    /**
     * 修改 费用调整（应补应退）
     */
    @ApiLog("修改 费用调整（应补应退）")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入adjust")
    public R update(@Valid @RequestBody Adjust adjust) {
        return R.status(adjustService.updateById(adjust));
    }

    /**
     * 新增或修改 费用调整（应补应退）
     */
    @ApiLog("新增或修改 费用调整（应补应退）")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入adjust")
    public R submit(@Valid @RequestBody Adjust adjust) {
        // A blank status (null, empty or only whitespace) becomes "0" before saving. A non-blank
        // value sent by the client is kept as it is.
        if (StringUtil.isBlank(adjust.getDisposeStatus())){
            adjust.setDisposeStatus("0");
        }
        // saveOrUpdate inserts when the id is null and otherwise updates the row with that id.
        return R.status(adjustService.saveOrUpdate(adjust));
    }

    /**
     * 删除 费用调整（应补应退）
     */
    @ApiLog("删除 费用调整（应补应退）")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // ids is a comma-separated string, so "3,7" becomes [3, 7]. The matching records are
        // flagged as deleted rather than physically removed.
        return R.status(adjustService.deleteLogic(Func.toLongList(ids)));
    }

    /**
     * 处理状态
     */
    @ApiLog("处理状态")
    @PostMapping("/dispose")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "处理状态", notes = "传入ids")
    public R dispose(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // Unlike remove, this passes the raw ids string to the service unparsed, and the service
        // interprets it.
        return R.status(adjustService.updateBatchById(ids));
    }


    /**
     * 自定义分页 学生缴费查询（全部学年）
     */
    @ApiLog("自定义分页 学生缴费查询（全部学年）")
    @GetMapping("/chargePage")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "分页", notes = "传入adjust")
    public R<IPage<SettlementVO>> chargePage(SettlementVO settlement, Query query) {
        // Paging goes through the same Condition.getPage conversion, and the SettlementVO fields
        // are handed to the service as filters.
        IPage<SettlementVO> pages = adjustService.selectSettlementPage(Condition.getPage(query), settlement);
        return R.data(pages);
    }

    /**
     * 学生缴费导出
     */
    @RequestMapping("/chargeExport")
    public void chargeExport(HttpServletRequest request, HttpServletResponse response, SettlementVO settlementVO) throws IOException {

        // The headers are fetched apart from the rows. EasyExcel treats each inner list as one
        // column's header cells, so each data row must line up with these columns.
        List<List<String>> headList = adjustService.getHeaderData(settlementVO);
        //查询数据,导出所有数据
        List<List<Object>> list = adjustService.getExportListData(settlementVO);

        // The timestamp runs from year down to second, so repeated exports get different file
        // names.
        String date = DateUtil.format(DateUtil.date(), "yyyy-MM-dd-HH-mm-ss");
        // These headers must be set before EasyExcel writes to the output stream, because once the
        // body starts they can no longer change.
        response.setCharacterEncoding("UTF-8");
        response.setHeader("content-Type", "application/vnd.ms-excel");

        String name = "学生缴费信息导出";
        // URL-encoding turns the Chinese characters into UTF-8 percent escapes, which keeps the
        // Content-Disposition header ASCII.
        name = URLEncoder.encode(name + date, "UTF-8") + ".xlsx";
        response.setHeader("Content-Disposition", "attachment;filename=" + name);
        // The sheet name carries the row count, so 25 rows give 共【25】条数据. CustomCellWriteHandler
        // is registered for the whole write.
        EasyExcel.write(response.getOutputStream())
                .registerWriteHandler(new CustomCellWriteHandler())
                .head(headList)
                .sheet("共【" + list.size() + "】条数据").doWrite(list);


    }

    /**
     * 根据关键字查询学生信息列表(收费园区学生)
     */
    @ApiLog("根据关键字查询学生信息列表(收费园区学生)")
    @GetMapping("/getListByKeyWord")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "根据学生姓名/学号等关键字查询学生信息", notes = "关键字")
    public R getListByKeyWord(@ApiParam(value = "关键字", required = true) @RequestParam String keyword) {
        // The service builds the full R response itself, so it is returned unchanged.
        return adjustService.getListByKeyWord(keyword);
    }

    @ApiLog("费用调整导入")
    @PostMapping("/importExcel")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "费用调整导入", notes = "传入ids")
    public R importExcel(@RequestParam("file") MultipartFile file) {
        // The user is read here on the request thread and handed to the listener. A new listener
        // is built for each upload, so no listener instance is shared between imports.
        BladeUser user = SecureUtil.getUser();
        AdjustTemplateReadListener adjustTemplateReadListener = new AdjustTemplateReadListener(user, adjustService);
        // The R result of the import comes from ExcelImportUtils and is returned as it is.
        return ExcelImportUtils.importExcel(file, adjustTemplateReadListener, new AdjustTemplate());
    }

}
