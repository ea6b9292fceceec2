/*
 * Serializable pair of student id and student number, the value type of the number-keyed student
 * map.
 */
package com.drarara.basedata.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 学生缓存
 */
@Data
public class StudentCache implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 学生id
	 */
	private Long id;
	/**
	 * 学号
	 */
	private String studentNo;
}
