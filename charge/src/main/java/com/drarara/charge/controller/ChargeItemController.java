/*
 * Exposes HTTP endpoints under /chargeitem for charge item records, and each one hands its work to
 * IChargeItemService. Filter-style reads bind request parameters onto a ChargeItem and use its
 * fields as query conditions through Condition. The detail and list endpoints convert their
 * results with ChargeItemWrapper. The page endpoint relies on a custom service query that already
 * returns ChargeItemVO, and getItemList returns the raw entities. Writes report the service's
 * boolean outcome through R.status, and removal is a logical delete over a comma-separated id
 * list.
 */
package com.drarara.charge.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.charge.entity.ChargeItem;
import com.drarara.charge.service.IChargeItemService;
import com.drarara.charge.vo.ChargeItemVO;
import com.drarara.charge.wrapper.ChargeItemWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收费项目表 控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/chargeitem")
@Api(value = "收费项目表", tags = "收费项目表接口")
public class ChargeItemController extends BladeController {

    /**
     * Set by the Lombok-generated constructor. It is the only state the controller keeps.
     */
    private IChargeItemService chargeItemService;

    /**
     * 详情
     */
    @ApiLog("详情 收费项目表")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入chargeItem")
    public R<ChargeItemVO> detail(ChargeItem chargeItem) {
        // Every bound field acts as a match condition. If the filter fits several rows,
        // MyBatis-Plus getOne raises an error instead of picking one.
        ChargeItem detail = chargeItemService.getOne(Condition.getQueryWrapper(chargeItem));
        return R.data(ChargeItemWrapper.build().entityVO(detail));
    }

    /**
     * 分页 收费项目表
     */
    @ApiLog("分页 收费项目表")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入chargeItem")
    public R<IPage<ChargeItemVO>> list(ChargeItem chargeItem, Query query) {
        // Condition.getPage maps the Query's paging fields to a MyBatis-Plus page, and the wrapper
        // then converts that page's records to ChargeItemVO.
        IPage<ChargeItem> pages = chargeItemService.page(Condition.getPage(query), Condition.getQueryWrapper(chargeItem));
        return R.data(ChargeItemWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页 收费项目表
     */
    @ApiLog("自定义分页 收费项目表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入chargeItem")
    public R<IPage<ChargeItemVO>> page(ChargeItemVO chargeItem, Query query) {
        // The custom service query already returns ChargeItemVO, so no wrapper conversion is
        // applied here.
        IPage<ChargeItemVO> pages = chargeItemService.selectChargeItemPage(Condition.getPage(query), chargeItem);
        return R.data(pages);
    }

    /**
     * 新增 收费项目表
     */
    @ApiLog("新增 收费项目表")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入chargeItem")
    public R save(@Valid @RequestBody ChargeItem chargeItem) {
        return R.status(chargeItemService.save(chargeItem));
    }

    /**
     * 修改 收费项目表
     */
    @ApiLog("修改 收费项目表")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入chargeItem")
    public R update(@Valid @RequestBody ChargeItem chargeItem) {
        return R.status(chargeItemService.updateById(chargeItem));
    }

    /**
     * 新增或修改 收费项目表
     */
    @ApiLog("新增或修改 收费项目表")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入chargeItem")
    public R submit(@Valid @RequestBody ChargeItem chargeItem) {
        // This inserts when the id is null and otherwise updates. Unlike AdjustController.submit,
        // no field is given a default first.
        return R.status(chargeItemService.saveOrUpdate(chargeItem));
    }

    /**
     * 删除 收费项目表
     */
    @ApiLog("删除 收费项目表")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // ids "4,9" becomes [4, 9]. The rows are flagged as deleted, not physically removed.
        return R.status(chargeItemService.deleteLogic(Func.toLongList(ids)));
    }

    /**
     * 获取收费项目
     */
    @ApiLog("获取收费项目")
    @GetMapping("/getItemList")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "获取收费项目", notes = "传入chargeItem")
    public R<List<ChargeItem>> getItemList(ChargeItem chargeItem) {
        // There is no paging here: every charge item matching the bound fields is returned. With
        // no parameters, the filter adds no conditions at all.
        List<ChargeItem> list = chargeItemService.list(Condition.getQueryWrapper(chargeItem));

        // The entities are returned as they are, without conversion through ChargeItemWrapper.
        return R.data(list);
    }

}
