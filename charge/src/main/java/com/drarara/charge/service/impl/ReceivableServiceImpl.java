/*
 * Creates and queries receivable rows, the amounts students owe for a charge year and item. The
 * paged queries wrap text filters in % signs for a contains-style match before calling the mapper.
 * batch generates receivables for students found by filter fields, and manual does so for chosen
 * student ids, but only for the garden_manager role. Both read the current user from SecureUtil,
 * use it to limit students to the manager's dept, and stamp it on the new rows as creator and
 * tenant. batchReduction sets one reduction amount on rows picked by id or by query conditions.
 */
package com.drarara.charge.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.charge.entity.Receivable;
import com.drarara.charge.mapper.ReceivableMapper;
import com.drarara.charge.service.IReceivableService;
import com.drarara.charge.vo.ReceivableVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.stereotype.Service;

/**
 * 应收款 服务实现类
 *
 */
@Service
public class ReceivableServiceImpl extends BaseServiceImpl<ReceivableMapper, Receivable> implements IReceivableService {

    /**
     * The mapper fills the rows for the given page, and setRecords puts them on that same page
     * object, which is what gets returned.
     */
    @Override
    public IPage<ReceivableVO> selectReceivablePage(IPage<ReceivableVO> page, ReceivableVO receivable) {

        if (StrUtil.isNotBlank(receivable.getQueryKey())) {
            // receivable is modified in place. Passing the same object twice wraps the value
            // again, so "ab" becomes "%ab%" and then "%%ab%%".
            receivable.setQueryKey("%" + receivable.getQueryKey() + "%");
        }

        // The creator name filter is wrapped the same way, for a contains-style match.
        if (StrUtil.isNotBlank(receivable.getCreateUserName())) {
            receivable.setCreateUserName("%" + receivable.getCreateUserName() + "%");
        }

        if (StrUtil.isNotBlank(receivable.getCreateUsers())) {
            // The comma-separated creator ids become a Long list for the mapper's creator filter.
            receivable.setCreateUserList(Func.toLongList(receivable.getCreateUsers()));
        }


        return page.setRecords(baseMapper.selectReceivablePage(page, receivable));
    }

    @Override
    public IPage<ReceivableVO> selectNotGeneratePage(IPage<ReceivableVO> page, ReceivableVO receivable) {
        BladeUser currentUser = SecureUtil.getUser();
        //如果是园区管理员只能看管理园区下的权限
        if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
            // The manager's own dept replaces any deptId the caller put in receivable, so the
            // manager cannot widen the query. Long.valueOf throws NumberFormatException if the
            // user's dept id is not a plain number.
            receivable.setDeptId(Long.valueOf(currentUser.getDeptId()));
        }
        if (StrUtil.isNotBlank(receivable.getQueryKey())) {
            receivable.setQueryKey("%" + receivable.getQueryKey() + "%");
        }
        return page.setRecords(baseMapper.selectNotGeneratePage(page, receivable));
    }

    /**
     * The filter object is passed straight to the mapper's detail query.
     */
    @Override
    public ReceivableVO detail(ReceivableVO receivable) {
        return baseMapper.detail(receivable);
    }

    @Override
    public R batch(String params) {
        // params must be JSON object text. The seven filters are read as strings and passed
        // unchanged to the query map.
        JSONObject json = JSONObject.parseObject(params);
        String chargeYear = json.getString("chargeYear");
        String itemId = json.getString("itemId");
        String grade = json.getString("grade");
        String campusId = json.getString("campusId");
        String gardenId = json.getString("gardenId");
        String buildingId = json.getString("buildingId");
        String trainingLevel = json.getString("trainingLevel");
        // The user is read once here and used both for the dept limit and for the creator, dept
        // and tenant fields of each new row.
        BladeUser currentUser = SecureUtil.getUser();

        // These keys are the parameter names the getBatchStudent query reads. A key absent from
        // the JSON is put as null.
        Map<String, Object> map = new HashMap<>();
        map.put("chargeYear", chargeYear);
        map.put("itemId", itemId);
        map.put("grade", grade);
        map.put("campusId", campusId);
        map.put("gardenId", gardenId);
        map.put("buildingId", buildingId);
        map.put("trainingLevel", trainingLevel);
        //如果是园区管理员只能看管理园区下的权限
        if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
            // Here the dept id goes into the map as the user's string, without the Long conversion
            // that selectNotGeneratePage does.
            map.put("deptId", currentUser.getDeptId());
        }
        // Only two fields of each returned row are used: the student id and the amount that
        // student owes.
        List<Receivable> batchStudentList = baseMapper.getBatchStudent(map);
        if (batchStudentList != null && !batchStudentList.isEmpty()) {
            List<Receivable> receivableStudentList = new ArrayList<>(batchStudentList.size());
            // Each student gets a new Receivable. The charge year and item come from the request,
            // not from the row.
            batchStudentList.forEach(entity -> {
                Receivable receivable = new Receivable();
                receivable.setStudentId(entity.getStudentId());
                receivable.setChargeYear(chargeYear);
                if (StringUtils.isNotBlank(itemId)) {
                    // A blank itemId leaves the item null, and a non-numeric one throws
                    // NumberFormatException before anything is saved.
                    receivable.setItemId(Long.valueOf(itemId));
                }
                receivable.setAmountReceivable(entity.getAmountReceivable());
                // Dept, creator and tenant are set only when the user has a dept id. Otherwise
                // these fields stay null.
                if (currentUser != null && StringUtils.isNotBlank(currentUser.getDeptId())) {
                    receivable.setDeptId(Long.valueOf(currentUser.getDeptId()));
                    receivable.setCreateUser(currentUser.getUserId());
                    receivable.setTenantId(currentUser.getTenantId());
                }
                receivable.setCreateTime(new Date());
                receivable.setIsDeleted(BladeConstant.DB_NOT_DELETED);
                //按批量生成
                receivable.setCreateType("batch");
                receivableStudentList.add(receivable);
            });
            if (receivableStudentList.size() > 0) {
                // R.status turns the saveBatch boolean into a success or failure result.
                return R.status(this.saveBatch(receivableStudentList));
            }
            return R.fail("所选学年没有要生成应收款的学生！");
        }
        return R.fail("所选学年未获取到要生成应收款的学生信息！");
    }

    @Override
    public R manual(String params) {
        // Only the garden_manager role may generate receivables one by one. Every other role gets
        // a failure result.
        if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
            JSONObject json = JSONObject.parseObject(params);
            String chargeYear = json.getString("chargeYear");
            String itemId = json.getString("itemId");
            String studentIds = json.getString("ids");
            if (StringUtils.isNotBlank(studentIds)) {
                // The ids stay strings inside the array given to the query. Nothing here checks
                // that they are numeric or unique.
                String[] studentIdArray = studentIds.split(",");

                Map<String, Object> map = new HashMap<>();
                map.put("chargeYear", chargeYear);
                map.put("itemId", itemId);
                // The chosen student ids go to the same query that batch uses, with no grade,
                // campus or building filters; only students of the manager's gardens count.
                map.put("studentIds", studentIdArray);
                map.put("deptId", SecureUtil.getUser().getDeptId());
                List<Receivable> studentList = baseMapper.getBatchStudent(map);
                if (studentList != null && !studentList.isEmpty()) {
                    List<Receivable> receivableList = new ArrayList<>(studentList.size());
                    BladeUser currentUser = SecureUtil.getUser();
                    // The rows are built the same way as in batch. The only difference is
                    // createType "alone", which sets them apart from batch-made rows.
                    studentList.forEach(vo -> {
                        Receivable receivable = new Receivable();
                        receivable.setStudentId(vo.getStudentId());
                        receivable.setChargeYear(chargeYear);
                        if (StringUtils.isNotBlank(itemId)) {
                            receivable.setItemId(Long.valueOf(itemId));
                        }
                        receivable.setAmountReceivable(vo.getAmountReceivable());
                        if (currentUser != null && StringUtils.isNotBlank(currentUser.getDeptId())) {
                            receivable.setDeptId(Long.valueOf(currentUser.getDeptId()));
                            receivable.setCreateUser(currentUser.getUserId());
                            receivable.setTenantId(currentUser.getTenantId());
                        }
                        receivable.setCreateTime(new Date());
                        receivable.setIsDeleted(BladeConstant.DB_NOT_DELETED);
                        //单个生成
                        receivable.setCreateType("alone");
                        receivableList.add(receivable);
                    });
                    if (receivableList.size() > 0) {
                        return R.status(this.saveBatch(receivableList));
                    }
                    return R.fail("没有要生成应收款的学生！");
                }
                return R.fail("未获取到要生成应收款的学生信息！");
            }
            return R.fail("未获取到要生成应收款的学生信息！");
        }
        return R.fail("非园区管理员不能操作此功能！");
    }

    @Override
    public ReceivableVO getYsk(ReceivableVO receivable) {

        // The filter object is passed straight to the mapper's getYsk query.
        return baseMapper.getYsk(receivable);

    }

    @Override
    public boolean batchReduction(String ids, ReceivableVO receivable) {
        // When ids parses to nothing, the target rows come from query conditions built from
        // receivable instead of from ids.
        List<Long> longList = Func.toLongList(ids);
        List<Receivable> receivableList = new ArrayList<>();
        if (longList != null && !longList.isEmpty()) {
            longList.forEach(id -> {
                // Each id costs one select, and ids with no row are skipped without notice.
                Receivable query = this.getOne(Wrappers.<Receivable>lambdaQuery().eq(Receivable::getId, id));
                if (query != null) {
                    query.setReductionAmount(receivable.getReductionAmount());
                    receivableList.add(query);
                }
            });
        } else {
            // The reduction is the value to set, not a condition the rows must already meet.
            ReceivableVO condition = BeanUtil.copy(receivable, ReceivableVO.class);
            condition.setReductionAmount(null);
            // The wrapper is built from the copy's remaining fields, so the filters the caller set
            // in receivable decide which rows are reduced.
            List<Receivable> receivables = baseMapper.selectList(Condition.getQueryWrapper(condition));
            if (receivables != null && !receivables.isEmpty()) {
                receivables.forEach(vo -> {
                    vo.setReductionAmount(receivable.getReductionAmount());
                    receivableList.add(vo);
                });
            }
        }
        // No row to update, or a failed update, answers false.
        return this.updateBatchById(receivableList);
    }

    @Override
    public List<ReceivableVO> getYskUser() {
        // This is a mapper query that takes no arguments, so it applies no caller filter.
        return baseMapper.getYskUser();
    }
}
