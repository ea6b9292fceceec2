/*
 * Stand-in for the SpringBlade platform's service interface, which no registry serves:
 * SpringBlade's BaseService under this name.
 */
package org.springblade.core.mp.basic;

import org.springblade.core.mp.base.BaseService;

public interface BasicService<T> extends BaseService<T> {
}
