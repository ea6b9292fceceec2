/*
 * Backs the adjustment-record (调整单) screens and the per-student settlement report. Adjustment
 * pages get their user names filled in through the remote user client, and a batch of records can
 * be marked as processed. Settlement pages and the export both build per-year charge maps from one
 * charge query per year. The export header and the export rows share the year span from
 * getYearRange, and read their cells in the insertion order of a LinkedHashMap. Excel import turns
 * display labels into stored keys, using the school-calendar client and the business dictionary
 * cache, and the import-help rows list those same labels.
 */
package com.drarara.charge.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.charge.entity.Adjust;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.mapper.AdjustMapper;
import com.drarara.charge.service.IAdjustService;
import com.drarara.charge.vo.AdjustVO;
import com.drarara.charge.vo.ChargeStudentVO;
import com.drarara.charge.vo.ChargeVO;
import com.drarara.charge.vo.SettlementVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.system.cache.DictBizCache;
import org.springblade.system.feign.IDictClient;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.stereotype.Service;

/**
 * 调整单 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class AdjustServiceImpl extends BaseServiceImpl<AdjustMapper, Adjust> implements IAdjustService {

    /**
     * The remote clients are injected through the Lombok all-args constructor. They resolve user
     * names, dictionary labels and school years.
     */
    private IUserClient userClient;
    private IDictClient iDictClient;
    private ISchoolCalendarClient schoolCalendarClient;

    @Override
    public IPage<AdjustVO> selectAdjustPage(IPage<AdjustVO> page, AdjustVO adjust) {
        // The mapper fills the page's paging data, and the rows are then enriched one by one. Each
        // row makes up to three remote user lookups: creator, updater and processor.
        List<AdjustVO> list = baseMapper.selectAdjustPage(page, adjust);
        list.forEach(vo -> {
            if (vo.getCreateUser() != null) {
                R<User> user = userClient.userInfoById(vo.getCreateUser());
                // A failed lookup or an unknown user leaves the name field unset rather than
                // failing the page.
                if (user != null && user.getData() != null) {
                    vo.setCreateUserName(user.getData().getRealName());
                }
            }
            if (vo.getUpdateUser() != null) {
                R<User> user = userClient.userInfoById(vo.getUpdateUser());
                if (user != null && user.getData() != null) {
                    vo.setUpdateUserName(user.getData().getRealName());
                }
            }
            if (vo.getDisposeUser() != null) {
                R<User> user = userClient.userInfoById(vo.getDisposeUser());
                if (user != null && user.getData() != null) {
                    vo.setDisposeUserName(user.getData().getRealName());
                }
            }
        });
        return page.setRecords(list);
    }

    @Override
    public boolean updateBatchById(String ids) {
        List<Adjust> list = new ArrayList<>();
        // Each comma-separated id must parse as a Long. An empty string splits to a single "" and
        // throws NumberFormatException before anything is updated.
        String[] idArray = ids.split(",");
        final BladeUser currentUser = SecureUtil.getUser();
        for (String id : idArray) {
            // Each entity holds only the id and the processing fields, so the batch update writes
            // status "1", the processor and the time for each listed record.
            Adjust adjust = new Adjust();
            adjust.setId(Long.valueOf(id));
            adjust.setDisposeStatus("1");
            // Without a logged-in user, the processor is left unset while status and time are
            // still written.
            if (currentUser != null) {
                adjust.setDisposeUser(currentUser.getUserId());
            }
            adjust.setDisposeTime(DateUtil.now());
            list.add(adjust);
        }
        // This calls the inherited overload that takes a list. It does not recurse into this
        // String method.
        return this.updateBatchById(list);
    }

    @Override
    public IPage<SettlementVO> selectSettlementPage(IPage<SettlementVO> page, SettlementVO settlement) {
        List<SettlementVO> list = baseMapper.selectSettlementPage(page, settlement);
        list.forEach(vo -> {
            // Rows without a grade or a schooling length get no charge map at all. The check also
            // keeps getChargeStatus from unboxing a null grade.
            if (vo.getGrade() != null && StrUtil.isNotBlank(vo.getEducationalSystem())) {
                vo.setChargeStatus(getChargeStatus(vo.getStudentNo(), vo.getGrade(), vo.getEducationalSystem()));
            }
        });
        return page.setRecords(list);
    }

    /**
     * 各学年缴费情况
     */
    private Map<String, String> getChargeStatus(String studentNo, Integer grade, String system) {
        int endYear = 0;
        if (grade != null && StrUtil.isNotBlank(system)) {
            // The schooling length must be a numeric string, or parseInt throws and the whole page
            // fails.
            endYear = grade + Integer.parseInt(system);
        }
        Map<String, String> resMap = new LinkedHashMap<>();
        // Covers the years from grade to grade+system-1, one query per year; grade 2020 with
        // system "4" gives 2020 to 2023, keys ending 2020 to 2023. A blank system leaves
        // endYear at 0, so the loop does not run.
        for (int i = grade; i < endYear; i++) {
            ChargeVO chargeVO = new ChargeVO();
            chargeVO.setStudentNo(studentNo);
            chargeVO.setSfqjdm(String.valueOf(i));
            List<ChargeVO> list = baseMapper.getStudentCharge(chargeVO);
            // A found year writes six keys built from the record's own sfqjdm. An empty year gets
            // the same six keys with empty values, so every year in the range adds a full set of
            // entries.
            if (list != null && !list.isEmpty()) {
                list.forEach(vo -> {
                    resMap.put("yjje" + vo.getSfqjdm(), String.valueOf(vo.getYjje()));
                    resMap.put("sjje" + vo.getSfqjdm(), String.valueOf(vo.getSjje()));
                    resMap.put("jmje" + vo.getSfqjdm(), String.valueOf(vo.getJmje()));
                    resMap.put("tfje" + vo.getSfqjdm(), String.valueOf(vo.getTfje()));
                    resMap.put("qfje" + vo.getSfqjdm(), String.valueOf(vo.getQfje()));
                    // Only an arrears amount whose intValue() is above zero marks the year as 欠费.
                    if (vo.getQfje().intValue() > 0) {
                        resMap.put("jfqk" + vo.getSfqjdm(), "欠费");
                    } else {
                        resMap.put("jfqk" + vo.getSfqjdm(), "不欠费");
                    }
                });
            } else {
                resMap.put("yjje" + i, "");
                resMap.put("sjje" + i, "");
                resMap.put("jmje" + i, "");
                resMap.put("tfje" + i, "");
                resMap.put("qfje" + i, "");
                resMap.put("jfqk" + i, "");
            }
        }

        return resMap;
    }

    /**
     * 各学年缴费情况
     */
    private Map<String, String> getChargeChStatus(String studentNo, Integer grade, String system) {
        int endYear = 0;
        if (grade != null && StrUtil.isNotBlank(system)) {
            endYear = grade + Integer.parseInt(system);
        }
        Map<String, String> resMap = new LinkedHashMap<>();
        for (int i = grade; i < endYear; i++) {
            ChargeVO chargeVO = new ChargeVO();
            chargeVO.setStudentNo(studentNo);
            chargeVO.setSfqjdm(String.valueOf(i));
            List<ChargeVO> list = baseMapper.getStudentCharge(chargeVO);
            if (list != null && !list.isEmpty()) {
                list.forEach(vo -> {
                    resMap.put("应缴金额" + vo.getSfqjdm(), String.valueOf(vo.getYjje()));
                    resMap.put("实缴金额" + vo.getSfqjdm(), String.valueOf(vo.getSjje()));
                    resMap.put("减免金额" + vo.getSfqjdm(), String.valueOf(vo.getJmje()));
                    resMap.put("退费金额" + vo.getSfqjdm(), String.valueOf(vo.getTfje()));
                    resMap.put("欠费金额" + vo.getSfqjdm(), String.valueOf(vo.getQfje()));
                    if (vo.getQfje().intValue() > 0) {
                        resMap.put("缴费情况" + vo.getSfqjdm(), "欠费");
                    } else {
                        resMap.put("缴费情况" + vo.getSfqjdm(), "不欠费");
                    }
                });
            } else {
                resMap.put("应缴金额" + i, "");
                resMap.put("实缴金额" + i, "");
                resMap.put("减免金额" + i, "");
                resMap.put("退费金额" + i, "");
                resMap.put("欠费金额" + i, "");
                resMap.put("缴费情况" + i, "");
            }
        }

        return resMap;
    }

    /**
     * 导出学生的学年范围：最早的年级到最晚的年级加学制（不含），没有年级或学制的学生不计
     */
    private int[] getYearRange(List<SettlementVO> list) {
        // The range starts as {MAX_VALUE, 0} so that min and max can narrow it. If no student
        // qualifies, it stays that way and years[0] < years[1] is false. For example, grades 2019
        // with "3" and 2020 with "4" give {2019, 2024}.
        int[] years = {Integer.MAX_VALUE, 0};
        list.forEach(vo -> {
            if (vo.getGrade() != null && StrUtil.isNotBlank(vo.getEducationalSystem())) {
                years[0] = Math.min(years[0], vo.getGrade());
                years[1] = Math.max(years[1], vo.getGrade() + Integer.parseInt(vo.getEducationalSystem()));
            }
        });
        return years;
    }

    @Override
    public List<List<String>> getHeaderData(SettlementVO settlement) {
        List<List<String>> headList = new ArrayList<>();
        // These ten fixed titles must stay in the same order as the ten fixed cells added per row
        // in getExportListData.
        String[] strArray = new String[]{
                "学号", "姓名", "性别", "培养层次", "学制", "学院", "专业", "年级", "班级", "住宿信息"
        };
        for (String str : strArray) {
            List<String> strList = new ArrayList<>();
            strList.add(str);
            headList.add(strList);
        }
        // The year columns cover the years of every exported student, as the rows do.
        List<SettlementVO> list = baseMapper.selectSettlementPage(null, settlement);
        if (list != null && !list.isEmpty()) {
            SettlementVO vo = list.get(0);
            int[] years = getYearRange(list);
            if (years[0] < years[1]) {
                // The first student is queried only to produce the key names for the whole span.
                // The span is passed as a schooling length, so {2019, 2024} becomes grade 2019
                // with "5", which yields six titles per year from 2019 to 2023.
                Map<String, String> map = getChargeChStatus(vo.getStudentNo(), years[0], String.valueOf(years[1] - years[0]));
                for (String s : map.keySet()) {
                    List<String> strList = new ArrayList<>();
                    strList.add(s);
                    headList.add(strList);
                }
            }
        }
        return headList;
    }

    @Override
    public List<List<Object>> getExportListData(SettlementVO settlement) {
        List<List<Object>> objList = new ArrayList<>();
        // The same unpaged query as in getHeaderData, so the rows match the students whose years
        // formed the header.
        List<SettlementVO> settlementList = baseMapper.selectSettlementPage(null, settlement);
        int[] years = getYearRange(settlementList);
        settlementList.forEach(vo -> {
            List<Object> list = new ArrayList<>();
            // 学号
            list.add(vo.getStudentNo());
            // 姓名
            list.add(vo.getStudentName());
            // 性别
            if (StrUtil.isNotBlank(vo.getSex())) {
                // The stored dictionary code is replaced by its display label for the export. A
                // blank code, or one the dictionary call fails for, is passed through unchanged.
                R ret = iDictClient.getValue("sex", vo.getSex());
                if (ret.isSuccess()) {
                    list.add(ret.getData());
                } else {
                    list.add(vo.getSex());
                }
            } else {
                list.add(vo.getSex());
            }
            // 培养层次
            if (StrUtil.isNotBlank(vo.getTrainingLevel())) {
                // Same label lookup as for sex, using the training_level dictionary.
                R ret = iDictClient.getValue("training_level", vo.getTrainingLevel());
                if (ret.isSuccess()) {
                    list.add(ret.getData());
                } else {
                    list.add(vo.getTrainingLevel());
                }
            } else {
                list.add(vo.getTrainingLevel());
            }
            // 学制
            if (StrUtil.isNotBlank(vo.getEducationalSystem())) {
                // Same label lookup again, using the system dictionary.
                R ret = iDictClient.getValue("system", vo.getEducationalSystem());
                if (ret.isSuccess()) {
                    list.add(ret.getData());
                } else {
                    list.add(vo.getEducationalSystem());
                }
            } else {
                list.add(vo.getEducationalSystem());
            }
            // 学院
            list.add(vo.getStuDeptName());
            // 专业
            list.add(vo.getMajorName());
            // 年级
            list.add(String.valueOf(vo.getGrade()));
            // 班级
            list.add(vo.getClassName());
            // 住宿信息
            list.add(vo.getRoomInfo());
            // 缴费信息
            if (vo.getGrade() != null && StrUtil.isNotBlank(vo.getEducationalSystem())) {
                // Every qualifying row uses the shared span, not the student's own years. A
                // student from 2020 to 2023 in a 2019 to 2023 export still gets cells for 2019,
                // left empty when no record exists.
                Map<String, String> map = getChargeChStatus(vo.getStudentNo(), years[0], String.valueOf(years[1] - years[0]));
                // Values are added in the map's insertion order, which is the order the header
                // titles were taken in.
                for (String s : map.keySet()) {
                    list.add(map.get(s));
                }
            }
            objList.add(list);
        });
        return objList;
    }

    @Override
    public R<List> getListByKeyWord(String keyword) {
        List<ChargeStudentVO> resList = null;
        if (StrUtil.isNotBlank(keyword)) {
            // The keyword is trimmed and wrapped for a contains-style LIKE, so " ab " becomes
            // "%ab%". A blank or null keyword skips the query and returns a null list as data.
            resList = baseMapper.getListByKeyWord("%" + keyword.trim() + "%");
        }
        return R.data(resList);
    }


    @Override
    public boolean importExcel(List<AdjustTemplate> successList, BladeUser user) {
        // A null or empty list saves nothing and returns false. Otherwise a non-null user is
        // required, since its tenant and id are read.
        if (successList != null && !successList.isEmpty()) {
            // The school-year map goes from stored key to display label, and the dictionary maps
            // are looked up by the label entered in the sheet.
            Map<String, String> schoolYearMap = schoolCalendarClient.getSchoolYearMap(user.getTenantId()).getData();
            Map<String, String> charge_adjust_typeMap = DictBizCache.getValueKeyMap("charge_adjust_type");
            Map<String, String> charge_adjust_reasonMap = DictBizCache.getValueKeyMap("charge_adjust_reason");
            List<Adjust> adjustList = new ArrayList<>();
            successList.stream().forEach(template -> {
                Adjust entity = new Adjust();
                // 学生ID
                entity.setStudentId(template.getStudentId());
                // 年度
                if (StrUtil.isNotBlank(template.getBillYear())) {
                    // Every entry is scanned for the label, so the last matching key wins. A label
                    // with no match leaves billYear unset.
                    schoolYearMap.entrySet().forEach(m -> {
                        if (template.getBillYear().equals(m.getValue())) {
                            entity.setBillYear(m.getKey());
                        }
                    });
                }
                // 调整类型
                if (StrUtil.isNotBlank(template.getAdjustType())) {
                    // An adjustment type not in the dictionary is stored as null. The same happens
                    // to the reason below.
                    entity.setAdjustType(charge_adjust_typeMap.get(template.getAdjustType()));
                }
                // 调整金额
                entity.setAdjustMoney(new BigDecimal(template.getAdjustMoney()));
                // 原因
                if (StrUtil.isNotBlank(template.getReason())) {
                    entity.setReason(charge_adjust_reasonMap.get(template.getReason()));
                }
                entity.setCreateUser(user.getUserId());
                entity.setCreateTime(DateUtil.now());
                entity.setTenantId(user.getTenantId());
                // 未删除
                entity.setIsDeleted(BladeConstant.DB_NOT_DELETED);
                adjustList.add(entity);
            });
            // All rows are inserted in one batch, and its result is the method's return value.
            return saveBatch(adjustList);
        }
        return false;
    }

    @Override
    public List<AdjustTemplate> getExcelImportHelp() {
        List<String> charge_adjust_typeList = DictBizCache.getValueList("charge_adjust_type");
        List<String> charge_adjust_reasonList = DictBizCache.getValueList("charge_adjust_reason");
        BladeUser user = SecureUtil.getUser();
        // Without a logged-in user or a tenant, the school-year column of the help sheet stays
        // empty.
        List<String> schoolYearList = new ArrayList<>();
        if (user != null && StringUtils.isNotBlank(user.getTenantId())) {
            R<Map<String, String>> schoolYearMap = schoolCalendarClient.getSchoolYearMap(user.getTenantId());
            schoolYearList = schoolYearMap.getData().entrySet().stream().map(m -> m.getValue()).collect(Collectors.toList());
        }

        // Sorting is used only to find the largest of the three list sizes, which sets the number
        // of help rows.
        int[] arrayTemp = {schoolYearList.size(), charge_adjust_typeList.size(), charge_adjust_reasonList.size()};
        Arrays.sort(arrayTemp);
        int max = arrayTemp[arrayTemp.length - 1];

        List<AdjustTemplate> list = new ArrayList<>(max);

        // The three option lists fill side by side columns. With sizes 5, 3 and 2 there are five
        // rows, the type is filled on rows 0 to 2, the reason on rows 0 to 1, and the shorter
        // columns are left null below that.
        for (int i = 0; i < max; i++) {
            AdjustTemplate template = new AdjustTemplate();
            if (i < schoolYearList.size()) {
                template.setBillYear(schoolYearList.get(i));
            }
            if (i < charge_adjust_typeList.size()) {
                template.setAdjustType(charge_adjust_typeList.get(i));
            }
            if (i < charge_adjust_reasonList.size()) {
                template.setReason(charge_adjust_reasonList.get(i));
            }
            list.add(template);
        }
        return list;
    }

}
