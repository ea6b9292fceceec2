/*
 * Integration tests for the adjust endpoints. They call HTTP endpoints as named users through
 * ChargeTestBase's post and get helpers and check both the JSON responses and table rows read
 * through jdbc. The assertions depend on students, departments, rooms and users already in the
 * test database. insertAdjust writes rows directly, bypassing the service.
 */
package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class AdjustControllerTest extends ChargeTestBase {

	/**
	 * Inserts an undeleted 2021 adjustment of type 1 and amount 100, with the same user as creator
	 * and updater.
	 */
	private void insertAdjust(long id, long studentId, long createUser, String disposeStatus) {
		jdbc.update("INSERT INTO CHARGE_ADJUST (id, STUDENT_ID, BILL_YEAR, ADJUST_TYPE, ADJUST_MONEY, DISPOSE_STATUS, create_user,"
			+ " update_user, create_time, is_deleted) VALUES (?, ?, '2021', '1', 100, ?, ?, ?, NOW(), 0)", id, studentId, disposeStatus, createUser, createUser);
	}

	@Test
	void submitDefaultsBlankDisposeStatusToZeroAndKeepsAGivenOne() {
		// No disposeStatus is sent, so submit stores "0".
		post("/adjust/submit", "admin", "{\"studentId\":\"1001\",\"billYear\":\"2021\",\"adjustMoney\":200}");
		// An explicit "1" is kept as given.
		post("/adjust/submit", "admin", "{\"studentId\":\"1002\",\"billYear\":\"2021\",\"disposeStatus\":\"1\"}");

		assertThat(get("/adjust/list?studentId=1001", "admin").read("$.data.records[0].disposeStatus", String.class)).isEqualTo("0");
		assertThat(get("/adjust/list?studentId=1002", "admin").read("$.data.records[0].disposeStatus", String.class)).isEqualTo("1");
	}

	@Test
	void saveUpdateDetailAndRemove() {
		assertThat(post("/adjust/save", "admin", "{\"studentId\":\"1001\",\"billYear\":\"2021\",\"adjustMoney\":200}").read("$.success", Boolean.class)).isTrue();
		insertAdjust(7, 1002, 1, "0");
		// save generates the id, so it is read back by student.
		Long id = jdbc.queryForObject("SELECT id FROM CHARGE_ADJUST WHERE STUDENT_ID = 1001", Long.class);

		// Only adjustMoney is sent, yet createUser stays "1", so the update does not clear other
		// columns.
		post("/adjust/update", "admin", "{\"id\":\"" + id + "\",\"adjustMoney\":350}");
		DocumentContext detail = get("/adjust/detail?id=" + id, "admin");
		assertThat(detail.read("$.data.adjustMoney", Double.class)).isEqualTo(350.0);
		assertThat(detail.read("$.data.createUser", String.class)).isEqualTo("1");

		// Both ids go in one comma list; rows are flagged is_deleted rather than removed, so the
		// list total drops to 0 while SUM(is_deleted) is 2.
		post("/adjust/remove?ids=" + id + ",7", "admin", null);
		assertThat(get("/adjust/list", "admin").read("$.data.total", Integer.class)).isZero();
		assertThat(jdbc.queryForObject("SELECT SUM(is_deleted) FROM CHARGE_ADJUST", Integer.class)).isEqualTo(2);
	}

	@Test
	void disposeMarksTheListedRowsHandledByTheSignedInUserToday() {
		insertAdjust(7, 1001, 1, "0");
		insertAdjust(8, 1002, 1, "0");
		insertAdjust(9, 1002, 1, "0");

		// gm disposes 7 and 8 only, leaving 9 at "0".
		post("/adjust/dispose?ids=7,8", "gm", null);

		DocumentContext list = get("/adjust/list?disposeStatus=1", "admin");
		assertThat(list.read("$.data.records[*].id", String[].class)).containsExactlyInAnyOrder("7", "8");
		// 2 is gm's user id, which the dispose call records.
		assertThat(list.read("$.data.records[*].disposeUser", Long[].class)).containsOnly(2L);
		// disposeTime is serialized as a date without a time.
		assertThat(list.read("$.data.records[0].disposeTime", String.class)).isEqualTo(LocalDate.now().toString());
		assertThat(get("/adjust/detail?id=9", "admin").read("$.data.disposeStatus", String.class)).isEqualTo("0");
	}

	@Test
	void pageJoinsStudentRoomDeptReceivableAndUserNames() {
		insertAdjust(7, 1001, 1, "0");
		insertAdjust(8, 1002, 2, "0");
		// This receivable for student 1001 in 2021 supplies amountReceivable 1200 to adjust 7.
		jdbc.update("INSERT INTO CHARGE_RECEIVABLE (id, STUDENT_ID, CHARGE_YEAR, AMOUNT_RECEIVABLE, is_deleted) VALUES (1, 1001, '2021', 1200, 0)");
		// Disposing 8 sets its disposer, checked later through disposeUserName.
		post("/adjust/dispose?ids=8", "admin", null);

		// S001 matches only adjust 7, the row for student 1001.
		DocumentContext page = get("/adjust/page?studentNo=S001", "admin");
		assertThat(page.read("$.data.total", Integer.class)).isEqualTo(1);
		assertThat(page.read("$.data.records[0].studentName", String.class)).isEqualTo("张三");
		assertThat(page.read("$.data.records[0].roomInfo", String.class)).isEqualTo("一园-1号楼-101");
		// deptId comes back as a string because of ToStringSerializer.
		assertThat(page.read("$.data.records[0].deptId", String.class)).isEqualTo("20");
		assertThat(page.read("$.data.records[0].deptName", String.class)).isEqualTo("一园管理中心");
		assertThat(page.read("$.data.records[0].stuDeptName", String.class)).isEqualTo("信息学院");
		assertThat(page.read("$.data.records[0].by1", String.class)).isEqualTo("F001");
		assertThat(page.read("$.data.records[0].amountReceivable", Double.class)).isEqualTo(1200.0);
		assertThat(page.read("$.data.records[0].createUserName", String.class)).isEqualTo("管理员");

		// The queryKey match yields adjust 8 only, created by user 2 and disposed by admin.
		DocumentContext disposed = get("/adjust/page?queryKey=李", "admin");
		assertThat(disposed.read("$.data.total", Integer.class)).isEqualTo(1);
		assertThat(disposed.read("$.data.records[0].createUserName", String.class)).isEqualTo("园区管理员");
		assertThat(disposed.read("$.data.records[0].disposeUserName", String.class)).isEqualTo("管理员");
		// Filters combine: 8 is disposed and drops out, so only 7 remains under dept 20.
		assertThat(get("/adjust/page?disposeStatus=0&deptId=20", "admin").read("$.data.records[*].id", String[].class)).containsExactly("7");
	}

	@Test
	void getListByKeyWordFindsStudentsLivingInAGardenAndNothingForABlankKeyword() {
		DocumentContext found = get("/adjust/getListByKeyWord?keyword=S00", "admin");
		// Keyword S00 matches both students, returned in S001, S002 order.
		assertThat(found.read("$.data[*].studentNo", String[].class)).containsExactly("S001", "S002");
		assertThat(found.read("$.data[1].deptName", String.class)).isEqualTo("二园管理中心");
		assertThat(found.read("$.data[1].stuDeptId", String.class)).isEqualTo("30");

		// A blank keyword returns data serialized as an empty JSON object, not a list.
		assertThat(get("/adjust/getListByKeyWord?keyword=  ", "admin").read("$.data", Object.class)).asString().isEqualTo("{}");
	}
}
