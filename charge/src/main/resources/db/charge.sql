-- Tables of the charge service and of the base data it reads, in their plainest form.
CREATE TABLE IF NOT EXISTS CHARGE_ADJUST (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id VARCHAR(12),
    STUDENT_ID BIGINT,
    BILL_YEAR VARCHAR(20),
    ADJUST_TYPE VARCHAR(20),
    ADJUST_MONEY DECIMAL(12, 2),
    REASON VARCHAR(20),
    REMARK VARCHAR(500),
    DISPOSE_STATUS VARCHAR(2),
    DISPOSE_USER BIGINT,
    DISPOSE_TIME DATETIME,
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    status INT,
    is_deleted INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS CHARGE_RECEIVABLE (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id VARCHAR(12),
    STUDENT_ID BIGINT,
    CHARGE_YEAR VARCHAR(20),
    ITEM_ID BIGINT,
    AMOUNT_RECEIVABLE DECIMAL(12, 2),
    ADJUSTED_AMOUNT_RECEIVABLE DECIMAL(12, 2),
    DEPT_ID BIGINT,
    REMARK VARCHAR(500),
    REDUCTION_AMOUNT DECIMAL(12, 2),
    CREATE_TYPE VARCHAR(20),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    status INT,
    is_deleted INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS CHARGE_ITEM (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id VARCHAR(12),
    ITEM_NAME VARCHAR(100),
    REMARK VARCHAR(500),
    create_user BIGINT,
    create_time DATETIME,
    update_user BIGINT,
    update_time DATETIME,
    status INT,
    is_deleted INT DEFAULT 0
);

-- 学生
CREATE TABLE IF NOT EXISTS BASEDATA_STUDENT (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id VARCHAR(12),
    student_no VARCHAR(30),
    student_name VARCHAR(50),
    sex VARCHAR(2),
    dept_id BIGINT,
    grade INT,
    training_level VARCHAR(10),
    educational_system VARCHAR(10),
    major_name VARCHAR(100),
    class_name VARCHAR(100),
    by1 VARCHAR(50)
);

-- 区域：area_type 1校区 2园区 3楼栋 4楼层 5房间；dept_id 为园区的管理单位，room_cost 为房间标准
CREATE TABLE IF NOT EXISTS BASEDATA_AREAS (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    area_name VARCHAR(100),
    area_type INT,
    dept_id BIGINT,
    room_cost DECIMAL(12, 2)
);

-- 学生住宿
CREATE TABLE IF NOT EXISTS BASEDATA_STUDENT_ROOM (
    student_id BIGINT NOT NULL PRIMARY KEY,
    campus_id BIGINT,
    garden_id BIGINT,
    building_id BIGINT,
    floor_id BIGINT,
    room_id BIGINT
);

-- 学年
CREATE TABLE IF NOT EXISTS BASEDATA_SCHOOL_YEAR (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id VARCHAR(12),
    school_year VARCHAR(20),
    school_year_name VARCHAR(50)
);

-- 财务系统各收费区间的缴费记录
CREATE TABLE IF NOT EXISTS FINANCE_CHARGE_RECORD (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    student_no VARCHAR(30),
    sfqjdm VARCHAR(20),
    yjje INT,
    sjje INT,
    jmje INT,
    tfje INT,
    qfje INT
);

-- 费用调整导入用到的业务字典
INSERT IGNORE INTO blade_dict_biz (code, dict_key, dict_value) VALUES
    ('charge_adjust_type', '1', '应补'), ('charge_adjust_type', '2', '应退'),
    ('charge_adjust_reason', '1', '退费'), ('charge_adjust_reason', '2', '重收退费'), ('charge_adjust_reason', '3', '补收住宿费'),
    ('charge_adjust_reason', '4', '退宿（退学）'), ('charge_adjust_reason', '5', '退宿（休学）'), ('charge_adjust_reason', '6', '退宿转园区'),
    ('charge_adjust_reason', '7', '中途入住'), ('charge_adjust_reason', '8', '调宿（高标准调低标准）'),
    ('charge_adjust_reason', '9', '调宿（低标准调高标准）');
