package com.zennerel.client.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 类描述：BaseMode（数据缓存的最小单位）
 */
public class BaseBean extends LitePalSupport implements Serializable
{
}
