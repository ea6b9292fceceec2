-- Stand-in tables of the platform's system service (users, depts, dictionaries), in their plainest form.
CREATE TABLE IF NOT EXISTS blade_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id VARCHAR(12) NOT NULL DEFAULT '000000',
    account VARCHAR(45) NOT NULL,
    password VARCHAR(45) NOT NULL,
    real_name VARCHAR(20),
    dept_id BIGINT,
    role_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS blade_dept (
    id BIGINT NOT NULL PRIMARY KEY,
    dept_name VARCHAR(45)
);

CREATE TABLE IF NOT EXISTS blade_dict (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255) NOT NULL,
    dict_key VARCHAR(255) NOT NULL,
    dict_value VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS blade_dict_biz (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255) NOT NULL,
    dict_key VARCHAR(255) NOT NULL,
    dict_value VARCHAR(255),
    UNIQUE KEY uk_code_key (code, dict_key)
);
