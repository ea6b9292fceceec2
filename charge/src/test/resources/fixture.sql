DELETE FROM CHARGE_ADJUST;
DELETE FROM CHARGE_RECEIVABLE;
DELETE FROM CHARGE_ITEM;
DELETE FROM BASEDATA_STUDENT;
DELETE FROM BASEDATA_AREAS;
DELETE FROM BASEDATA_STUDENT_ROOM;
DELETE FROM BASEDATA_SCHOOL_YEAR;
DELETE FROM FINANCE_CHARGE_RECORD;
DELETE FROM blade_user;
DELETE FROM blade_dept;
DELETE FROM blade_dict;
INSERT INTO blade_dept VALUES (10, '学生处'), (20, '一园管理中心'), (21, '二园管理中心'), (30, '信息学院');
INSERT INTO blade_user VALUES (1, '000000', 'admin', SHA1(MD5('pw')), '管理员', 10, 'administrator'),
    (2, '000000', 'gm', SHA1(MD5('pw')), '园区管理员', 20, 'garden_manager');
INSERT INTO BASEDATA_AREAS VALUES (100, 0, '东校区', 1, NULL, NULL), (110, 0, '西校区', 1, NULL, NULL),
    (200, 100, '一园', 2, 20, NULL), (210, 100, '二园', 2, 21, NULL), (220, 110, '三园', 2, 21, NULL),
    (300, 200, '1号楼', 3, NULL, NULL), (310, 210, '5号楼', 3, NULL, NULL),
    (400, 300, '1层', 4, NULL, NULL), (410, 310, '2层', 4, NULL, NULL),
    (500, 400, '101', 5, NULL, 1200), (510, 410, '201', 5, NULL, 1500);
INSERT INTO BASEDATA_STUDENT VALUES
    (1001, '000000', 'S001', '张三', '1', 30, 2021, '1', '4', '计算机', '计科1班', 'F001'),
    (1002, '000000', 'S002', '李四', '2', 30, 2021, '1', '4', '软件工程', '软工1班', 'F002'),
    (1003, '000000', 'S003', '王五', '1', 30, 2022, '2', '3', '数学', '数学1班', 'F003');
INSERT INTO BASEDATA_STUDENT_ROOM VALUES (1001, 100, 200, 300, 400, 500), (1002, 100, 210, 310, 410, 510);
INSERT INTO BASEDATA_SCHOOL_YEAR (tenant_id, school_year, school_year_name) VALUES
    ('000000', '2021', '2021-2022学年'), ('000000', '2022', '2022-2023学年');
INSERT INTO blade_dict (code, dict_key, dict_value) VALUES ('sex', '1', '男'), ('sex', '2', '女'),
    ('training_level', '1', '本科'), ('training_level', '2', '研究生'), ('system', '4', '四年'), ('system', '3', '三年');
