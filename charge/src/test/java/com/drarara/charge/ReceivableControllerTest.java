/*
 * Exercises the receivable endpoints as admin and as the garden manager gm, checking effects both
 * in the HTTP answers and straight in CHARGE_RECEIVABLE. Rows for the query tests are inserted
 * with fixed ids, creators and create times, so each filter can be traced to exact rows. Batch and
 * manual generation go through postParams, which sends the criteria as one JSON query parameter
 * rather than a body. Several tests show gm's results limited to the gardens dept 20 manages,
 * while admin sees all students but gets nothing from the garden lookups.
 */
package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/**
 * Fixture: S001 lives in garden 200 (managed by dept 20, the garden manager gm's), S002 in garden
 * 210 (dept 21), both on campus 100; S003 has no room.
 */
class ReceivableControllerTest extends ChargeTestBase {

	/**
	 * Every inserted row has amount 1000 and is_deleted 0; createTime is a text timestamp that the
	 * create time filters compare against.
	 */
	private void insertReceivable(long id, long studentId, String year, long item, long dept, long createUser, String createTime) {
		jdbc.update("INSERT INTO CHARGE_RECEIVABLE (id, STUDENT_ID, CHARGE_YEAR, ITEM_ID, AMOUNT_RECEIVABLE, DEPT_ID, create_user,"
			+ " create_time, is_deleted) VALUES (?, ?, ?, ?, 1000, ?, ?, ?, 0)", id, studentId, year, item, dept, createUser, createTime);
	}

	private DocumentContext postParams(String url, String account, String json) {
		// The JSON goes in as a URI template variable, so the template encodes its braces and
		// quotes; the request carries headers only and no body.
		return JsonPath.parse(rest.exchange(url + "?params={json}", HttpMethod.POST, new HttpEntity<>(signedIn(account)), String.class, json).getBody());
	}

	/**
	 * Returns the studentNo of each record on the answered page, in the order the endpoint gives
	 * them.
	 */
	private String[] students(String url, String account) {
		return get(url, account).read("$.data.records[*].studentNo", String[].class);
	}

	@Test
	void saveUpdateSubmitDetailListAndRemove() {
		// Ids are sent as strings; the detail below resolves student 1001 to S001 with its room,
		// dept and creator names.
		post("/receivable/save", "admin", "{\"studentId\":\"1001\",\"chargeYear\":\"2021\",\"itemId\":7,\"amountReceivable\":1200,\"deptId\":10}");
		Long id = jdbc.queryForObject("SELECT id FROM CHARGE_RECEIVABLE", Long.class);
		// Updated by gm, so the detail's updateUserName becomes gm's name while createUserName
		// stays admin's.
		post("/receivable/update", "gm", "{\"id\":\"" + id + "\",\"adjustedAmountReceivable\":1100}");
		// A submit without an id inserts a second row, giving the list total of 2 below.
		post("/receivable/submit", "admin", "{\"studentId\":\"1002\",\"chargeYear\":\"2021\",\"itemId\":7}");

		DocumentContext detail = get("/receivable/detail?id=" + id, "admin");
		assertThat(detail.read("$.data.studentNo", String.class)).isEqualTo("S001");
		assertThat(detail.read("$.data.financialNumber", String.class)).isEqualTo("F001");
		assertThat(detail.read("$.data.stuDeptName", String.class)).isEqualTo("信息学院");
		assertThat(detail.read("$.data.roomInfo", String.class)).isEqualTo("一园-1号楼-101");
		assertThat(detail.read("$.data.roomCost", String.class)).isEqualTo("1200.00");
		assertThat(detail.read("$.data.deptName", String.class)).isEqualTo("学生处");
		assertThat(detail.read("$.data.createUserName", String.class)).isEqualTo("管理员");
		assertThat(detail.read("$.data.updateUserName", String.class)).isEqualTo("园区管理员");
		assertThat(detail.read("$.data.adjustedAmountReceivable", Double.class)).isEqualTo(1100.0);
		assertThat(get("/receivable/list", "admin").read("$.data.total", Integer.class)).isEqualTo(2);

		// After removal only the 1002 row is listed.
		post("/receivable/remove?ids=" + id, "admin", null);
		assertThat(get("/receivable/list", "admin").read("$.data.records[*].studentId", String[].class)).containsExactly("1002");
	}

	@Test
	void pageNarrowsByTheSetFields() {
		insertReceivable(1, 1001, "2021", 7, 10, 1, "2021-09-01 10:00:00");
		insertReceivable(2, 1002, "2021", 8, 20, 2, "2021-10-01 10:00:00");
		insertReceivable(3, 1002, "2022", 7, 20, 2, "2022-09-01 10:00:00");

		assertThat(get("/receivable/page", "admin").read("$.data.total", Integer.class)).isEqualTo(3);
		// queryKey 张 matches student 1001 only, so only row 1 comes back.
		assertThat(students("/receivable/page?queryKey=张", "admin")).containsExactly("S001");
		// Rows 2 and 3 both belong to student 1002 and were created by user 2, whose name contains
		// 园区, so S002 appears twice.
		assertThat(students("/receivable/page?createUserName=园区", "admin")).containsExactly("S002", "S002");
		// createUsers takes a comma list; with year 2021 and item 8 only row 2 remains.
		assertThat(students("/receivable/page?createUsers=1,2&chargeYear=2021&itemId=8", "admin")).containsExactly("S002");
		// Filters are combined: user 1 created only row 1, whose dept is 10, not 20, so nothing
		// matches.
		assertThat(students("/receivable/page?createUsers=1&deptId=20", "admin")).isEmpty();
		// Area filters go through the student's room: S001 lives in garden 200, so only row 1
		// matches.
		assertThat(students("/receivable/page?areaId=200&floorId=400&roomId=500", "admin")).containsExactly("S001");
		// Only row 2, created 2021-10-01, falls between the two dates; ids come back as strings.
		assertThat(get("/receivable/page?createBeginTime=2021-09-15&createEndTime=2022-01-01", "admin")
			.read("$.data.records[*].id", String[].class)).containsExactly("2");
	}

	@Test
	void batchGeneratesEachReceivableOnceAndAGardenManagerOnlyInTheirGardens() {
		// The criteria name no amount; the generated row for 1001 gets 1200.00.
		String json = "{\"chargeYear\":\"2021\",\"itemId\":\"7\",\"campusId\":\"100\",\"grade\":\"2021\",\"trainingLevel\":\"1\"}";

		// gm's run covers only garden 200, so just 1001 gets a row, with gm's dept 20, create type
		// batch and creator 2.
		assertThat(postParams("/receivable/batch", "gm", json).read("$.success", Boolean.class)).isTrue();
		assertThat(jdbc.queryForList("SELECT CONCAT_WS('|', STUDENT_ID, AMOUNT_RECEIVABLE, DEPT_ID, CREATE_TYPE, create_user)"
			+ " FROM CHARGE_RECEIVABLE", String.class)).containsExactly("1001|1200.00|20|batch|2");

		// admin's run adds only 1002: 1001 already has its 2021 item 7 receivable and is not
		// generated again.
		postParams("/receivable/batch", "admin", json);
		assertThat(jdbc.queryForList("SELECT STUDENT_ID FROM CHARGE_RECEIVABLE ORDER BY STUDENT_ID", Long.class)).containsExactly(1001L, 1002L);

		// Once every matched student has a receivable, a third run answers this message and writes
		// nothing.
		assertThat(postParams("/receivable/batch", "admin", json).read("$.msg", String.class)).isEqualTo("所选学年未获取到要生成应收款的学生信息！");
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM CHARGE_RECEIVABLE", Integer.class)).isEqualTo(2);
	}

	@Test
	void manualIsForGardenManagersOnlyAndTheStudentsOfTheirGardens() {
		String json = "{\"chargeYear\":\"2021\",\"itemId\":\"7\",\"ids\":\"1001,1002\"}";
		// admin is refused outright and no row is written.
		assertThat(postParams("/receivable/manual", "admin", json).read("$.msg", String.class)).isEqualTo("非园区管理员不能操作此功能！");
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM CHARGE_RECEIVABLE", Integer.class)).isZero();

		// 1002 lives in garden 210, which gm's dept does not manage
		assertThat(postParams("/receivable/manual", "gm", json).read("$.success", Boolean.class)).isTrue();
		// Only 1001 is written, with create type alone.
		assertThat(jdbc.queryForList("SELECT CONCAT_WS('|', STUDENT_ID, AMOUNT_RECEIVABLE, CREATE_TYPE) FROM CHARGE_RECEIVABLE ORDER BY STUDENT_ID",
			String.class)).containsExactly("1001|1200.00|alone");
	}

	@Test
	void notGeneratePageListsStudentsWithoutAReceivableAndAGardenManagerOnlyTheirs() {
		insertReceivable(1, 1001, "2021", 7, 10, 1, "2021-09-01 10:00:00");

		// Generation counts per year: 1001 has a 2021 row, so it drops out for 2021 but is listed
		// for 2022; S003 without a room is still listed for admin.
		assertThat(students("/receivable/notGeneratePage?chargeYear=2021", "admin")).containsExactly("S002", "S003");
		assertThat(students("/receivable/notGeneratePage?chargeYear=2022", "admin")).containsExactly("S001", "S002", "S003");
		// gm sees only students of its gardens, so S002 in garden 210 and S003 without a room are
		// left out.
		assertThat(students("/receivable/notGeneratePage?chargeYear=2022", "gm")).containsExactly("S001");
	}

	@Test
	void getYskAndGetYskUser() {
		insertReceivable(1, 1001, "2021", 7, 10, 1, "2021-09-01 10:00:00");
		insertReceivable(2, 1001, "2022", 7, 10, 2, "2022-09-01 10:00:00");

		// Picks the row of the given student and year, id 2 here, returned as a string.
		assertThat(get("/receivable/getysk?studentId=1001&chargeYear=2022", "admin").read("$.data.id", String.class)).isEqualTo("2");
		DocumentContext users = get("/receivable/getYskUser", "admin");
		// One entry per creator here, in creator order, with real names looked up by user id.
		assertThat(users.read("$.data[*].createUser", String[].class)).containsExactly("1", "2");
		assertThat(users.read("$.data[*].createUserName", String[].class)).containsExactly("管理员", "园区管理员");
	}

	@Test
	void batchReductionSetsTheListedIdsOrTheMatchingRows() {
		insertReceivable(1, 1001, "2021", 7, 10, 1, "2021-09-01 10:00:00");
		insertReceivable(2, 1002, "2021", 7, 10, 1, "2021-09-01 10:00:00");
		insertReceivable(3, 1002, "2022", 7, 10, 1, "2022-09-01 10:00:00");

		// With ids given only row 1 is changed.
		post("/receivable/batchReduction?ids=1&reductionAmount=50", "admin", null);
		// Without ids the other parameters pick the rows: chargeYear 2022 matches only row 3,
		// leaving row 2 without a reduction, read here as 0 through COALESCE.
		post("/receivable/batchReduction?chargeYear=2022&reductionAmount=80", "admin", null);

		assertThat(jdbc.queryForList("SELECT COALESCE(REDUCTION_AMOUNT, 0) FROM CHARGE_RECEIVABLE ORDER BY id", Double.class))
			.containsExactly(50.0, 0.0, 80.0);
	}

	@Test
	void areaCallsAnswerAGardenManagerTheirAreasAndOtherRolesNothing() {
		// gm gets only what its dept 20 manages: campus 100, garden 200 and that garden's
		// building.
		assertThat(get("/receivable/getCampus", "gm").read("$.data[*].id", String[].class)).containsExactly("100");
		assertThat(get("/receivable/getGarden?campusId=100", "gm").read("$.data[*].areaName", String[].class)).containsExactly("一园");
		assertThat(get("/receivable/getBuilding?gardenId=200", "gm").read("$.data[*].areaName", String[].class)).containsExactly("1号楼");
		// Garden 210 is not managed by gm's dept, so its building list is empty.
		assertThat(get("/receivable/getBuilding?gardenId=210", "gm").read("$.data", Object[].class)).isEmpty();
		assertThat(get("/receivable/getAreaDeptId", "gm").read("$.data", String.class)).isEqualTo("20");
		// getAllGarden is not narrowed by role: admin gets every garden, including 220.
		assertThat(get("/receivable/getAllGarden", "admin").read("$.data[*].id", String[].class)).containsExactly("200", "210", "220");

		// For admin each of these answers data as an empty string rather than a list.
		for (String url : new String[]{"/receivable/getCampus", "/receivable/getGarden?campusId=100", "/receivable/getBuilding?gardenId=200",
			"/receivable/getAreaDeptId"}) {
			assertThat(get(url, "admin").read("$.data", String.class)).isEmpty();
		}
	}
}
