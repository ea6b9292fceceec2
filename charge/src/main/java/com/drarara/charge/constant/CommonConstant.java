/*
 * Declares an empty constants interface that has no members.
 */
package com.drarara.charge.constant;

public interface CommonConstant {
}
