/*
 * Stand-in for the SpringBlade platform's service base class, which no registry serves:
 * SpringBlade's BaseServiceImpl under this name.
 */
package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.base.BaseServiceImpl;

public class BasicServiceImpl<M extends BaseMapper<T>, T extends BaseEntity> extends BaseServiceImpl<M, T> implements BasicService<T> {
}
